/*
 * Turns each input character into one of 40 values (0 to 39) and writes them three at a time
 * through the inherited triplet writer. After each full triplet, a look-ahead test decides whether
 * to leave this mode. encode loops until the input ends or the mode changes, then always calls
 * handleEOD. handleEOD hands unwritten characters back and may write a closing codeword.
 */
package app.codec;

public final class Base40Encoder extends TripletEncoder {

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();

        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // The position is advanced before the look-ahead below, so the test starts at the next
            // unread character.
            context.pos++;
            encodeChar(c, buffer);

            // Each encodeChar call appends exactly one value, so a triplet is written after every
            // third accepted character.
            int count = buffer.length() % 3;
            if (count == 0) {
                TripletEncoder.writeNextTriplet(context, buffer);

                // The test runs only on triplet boundaries, so a mode switch never splits a
                // triplet.
                int newMode = EncoderUtil.lookAheadTest(context.getMessage(), context.pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    // Breaking here still falls through to handleEOD.
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        handleEOD(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case 13:
                // carriage return
                sb.append((char) 0);
                break;

            case 42:
                // asterisk
                sb.append((char) 1);
                break;

            case 62:
                // greater-than sign
                sb.append((char) 2);
                break;

            case 32:
                // space
                sb.append((char) 3);
                break;

            default:
                // Digits map to 4 to 13, for example '9' (57) gives 57 - 48 + 4 = 13.
                if (c >= 48 && c <= 57) {
                    // numeric
                    sb.append((char) (c - 48 + 4));
                    break;
                }

                // Uppercase letters map to 14 to 39, for example 'A' (65) gives 14 and 'Z' (90)
                // gives 39.
                if (c >= 65 && c <= 90) {
                    // uppercase alphabet
                    sb.append((char) (c - 65 + 14));
                    break;
                }

                // Any other character goes to illegalCharacter, and nothing is appended for it
                // here.
                EncoderUtil.illegalCharacter(c);
        }

        return 1;
    }

    @Override
    public void handleEOD(EncoderContext context, StringBuilder buffer) {
        context.updateSymbolInfo();
        int remaining = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        int count = buffer.length();
        // Steps the position back by one per value still buffered, so those characters are encoded
        // again later.
        context.pos -= count;
        // The codeword is skipped only when remaining characters and free codewords are equal and
        // at most 1, for example 1 and 1; 1 character with 2 codewords free writes it.
        if (context.getRemainingCharacters() > 1 || remaining > 1 || context.getRemainingCharacters() != remaining) {
            context.writeCodeword('\u00fe');
        }
        // If no other mode was chosen, mode 0 is signalled.
        if (context.getNewEncoding() < 0) {
            context.signalEncoderChange(0);
        }
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }
}

/*
 * Checks one encoding mode on its own: an EncoderContext holds the message, Base40Encoder.encode
 * reads from it at pos, writes codewords into it and sets the mode to switch to next. The helper
 * turns the codewords into numbers so a test can compare the whole outcome in one string.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.codec.Base40Encoder;
import app.codec.EncoderContext;

import org.junit.Test;

public class LibCodecTest {

    /** Encodes msg and returns the codewords as numbers, then the read position and next mode. */
    private static String encode(String msg) {
        EncoderContext context = new EncoderContext(msg);
        new Base40Encoder().encode(context);
        StringBuilder out = new StringBuilder();
        // Codewords are kept as chars; casting each to int prints its value, e.g. "91 11 254 | pos
        // 3, next 0".
        for (char c : context.getCodewords().toString().toCharArray()) {
            out.append((int) c).append(' ');
        }
        return out + "| pos " + context.pos + ", next " + context.getNewEncoding();
    }

    /**
     * Another trace: A, B, C are 14, 15, 16, so 1600*14 + 40*15 + 16 + 1 = 23017 = 89 * 256 + 233,
     * the first pair of the second message.
     */
    @Test
    public void capitalsAndDigitsBecomeTripletsUntilTheTextCallsForAnotherMode() {
        // A=14, I=22, M=26: 1600*14 + 40*22 + 26 + 1 = 23307 = 91 * 256 + 11; 254 unlatches.
        assertEquals("91 11 91 11 91 11 254 | pos 9, next 0", encode("AIMAIMAIM"));
        // Digits 1, 2, 3 are 5, 6, 7: 1600*5 + 40*6 + 7 + 1 = 8248 = 32 * 256 + 56.
        assertEquals("89 233 32 56 254 | pos 6, next 0", encode("ABC123"));
        // Lower case is cheaper in another mode: after the first triplet ASCII takes over at 3.
        assertEquals("91 11 254 | pos 3, next 0", encode("AIMAIMaimaimaim"));
    }

    @Test
    public void endOfDataAndIllegalCharacters() {
        // A partial triplet is not written: pos goes back so the next mode re-reads "AI".
        assertEquals("91 11 91 11 254 | pos 6, next 0", encode("AIMAIMAI"));
        // One character left and one free codeword in the symbol (12x12 holds 5): no unlatch.
        assertEquals("91 11 91 11 | pos 6, next 0", encode("AIMAIMA"));
        // The message names the offending character and its code as four hex digits.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> encode("Ab"));
        assertEquals("Illegal character: b (0x0062)", e.getMessage());
    }
}

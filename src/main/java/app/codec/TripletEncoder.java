/*
 * Abstract base for encoders that turn characters into values with encodeChar and write them
 * through EncoderContext. Subclasses share writeNextTriplet, which packs each run of three
 * buffered values into two codewords.
 */
package app.codec;

/**
 * Base of the triplet encoders: each character becomes a value in 0..39 and every three values
 * are packed into two codewords, 1600 * v1 + 40 * v2 + v3 + 1 split into high and low byte.
 */
public abstract class TripletEncoder {

    public abstract void encode(EncoderContext context);

    public abstract int encodeChar(char c, StringBuilder sb);

    public abstract void handleEOD(EncoderContext context, StringBuilder buffer);

    public abstract int getEncodingMode();

    /** Writes the first three buffered values as two codewords and removes them from the buffer. */
    static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        // For values 1, 2, 3 this gives 1684, written as 6 and 148. The largest triplet, 39, 39,
        // 39, gives 64000, which is under 65536, so two bytes always suffice.
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.writeCodeword((char) (v / 256));
        context.writeCodeword((char) (v % 256));
        buffer.delete(0, 3);
    }
}

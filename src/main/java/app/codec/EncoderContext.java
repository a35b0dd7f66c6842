/*
 * Encoders share one instance: they read from pos, append codewords, may call signalEncoderChange
 * to ask for another mode, and call updateSymbolInfo to keep symbolInfo sized to the codeword
 * count.
 */
package app.codec;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * State of one encoding run: the message, the read position, the codewords written so far, the
 * mode asked for next and the smallest Data Matrix symbol (ZXing's table) that holds the codewords.
 */
public final class EncoderContext {
    private final String msg;
    private final StringBuilder codewords = new StringBuilder();
    /**
     * Public so encoders move it directly; getCurrentChar throws once pos reaches the message
     * length, so check hasMoreCharacters first.
     */
    public int pos;
    /**
     * -1 means no mode change is pending.
     */
    private int newEncoding = -1;
    private SymbolInfo symbolInfo;

    public EncoderContext(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return msg;
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public StringBuilder getCodewords() {
        return codewords;
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public void signalEncoderChange(int encoding) {
        newEncoding = encoding;
    }

    public boolean hasMoreCharacters() {
        return pos < msg.length();
    }

    public int getRemainingCharacters() {
        return msg.length() - pos;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    /** Moves to the smallest symbol whose data capacity holds the codewords written so far. */
    public void updateSymbolInfo() {
        if (symbolInfo == null || getCodewordCount() > symbolInfo.getDataCapacity()) {
            // Only grows: 3 codewords pick the smallest symbol, with 3 data codewords, and a 4th
            // makes lookup pick a larger one. ZXing's lookup throws when no symbol is big enough.
            symbolInfo = SymbolInfo.lookup(getCodewordCount());
        }
    }
}

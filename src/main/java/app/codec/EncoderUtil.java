/*
 * lookAheadTest runs the counting pass and then, for X12 and EDIFACT, checks that the next
 * characters fit before staying in them; the other methods are helpers. The pass adds each
 * character's cost in every mode as a float codeword count, compares ceilings, and decides after
 * four or more characters or at the end of the message.
 */
package app.codec;

/**
 * Mode choice for the encoders: the ISO/IEC 16022 look-ahead (annex P) as ZXing's HighLevelEncoder
 * runs it, with ZXing's mode numbers. ZXing keeps its lookAheadTest package-private, so it is
 * written out here.
 */
public final class EncoderUtil {
    /**
     * These numbers index the counts arrays, so their order must match them.
     */
    public static final int ASCII = 0, C40 = 1, TEXT = 2, X12 = 3, EDIFACT = 4, BASE256 = 5;

    private EncoderUtil() {
    }

    /** The mode that encodes msg from startpos on in the fewest codewords, coming from currentMode. */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        int newMode = lookAheadTestIntern(msg, startpos, currentMode);
        // X12 (EDIFACT) is kept only while the next 3 (4) characters are all native to it.
        if (newMode == currentMode && (currentMode == X12 || currentMode == EDIFACT)) {
            // Math.min keeps the window inside the message: with 2 characters left in X12 only
            // those 2 are checked.
            int end = Math.min(startpos + (currentMode == X12 ? 3 : 4), msg.length());
            for (int i = startpos; i < end; i++) {
                char c = msg.charAt(i);
                if (currentMode == X12 ? !isNativeX12(c) : !isNativeEdifact(c)) {
                    return ASCII;
                }
            }
        }
        return newMode;
    }

    private static int lookAheadTestIntern(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            // Nothing is left to read, so staying in the current mode costs nothing.
            return currentMode;
        }
        // Codewords so far per mode; leaving the current mode costs a latch.
        float[] counts = currentMode == ASCII ? new float[] {0, 1, 1, 1, 1, 1.25f} : new float[] {1, 2, 2, 2, 2, 2.25f};
        counts[currentMode] = 0;
        int n = 0;
        while (true) {
            // At the end of the message ASCII wins any tie; otherwise the single cheapest mode
            // wins, and a tie among the others falls back to C40.
            if (startpos + n == msg.length()) {
                int[] k = ceil(counts);
                int min = Math.min(k[ASCII], minOther(k, ASCII, ASCII));
                if (k[ASCII] == min) {
                    return ASCII;
                }
                int minCount = 0, last = C40;
                for (int m = 0; m < k.length; m++) {
                    if (k[m] == min) {
                        minCount++;
                        last = m;
                    }
                }
                return minCount == 1 ? last : C40;
            }
            char c = msg.charAt(startpos + n++);
            boolean ext = c >= 128 && c <= 255;
            if (c >= '0' && c <= '9') {
                // Digits pack two to a codeword in ASCII.
                counts[ASCII] += 0.5f;
            } else {
                // Any other character first rounds a pending half digit up to a whole codeword,
                // then adds 1, or 2 for characters 128 to 255, which need an upper shift.
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + (ext ? 2 : 1);
            }
            // C40 and TEXT pack three values into two codewords, so a native character costs 2/3,
            // another one needs a shift at 4/3, and an extended one 8/3.
            counts[C40] += isNativeC40(c) ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            counts[TEXT] += isNativeText(c) ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            counts[X12] += isNativeX12(c) ? 2f / 3 : ext ? 13f / 3 : 10f / 3;
            // EDIFACT packs four 6-bit values into three codewords, so a native character costs
            // 3/4.
            counts[EDIFACT] += isNativeEdifact(c) ? 3f / 4 : ext ? 17f / 4 : 13f / 4;
            counts[BASE256]++;
            // From the fourth character on, each step may end the search: ASCII wins by being
            // strictly lowest, and the other modes, tried in the order Base 256, EDIFACT, TEXT,
            // X12, C40, must beat the rest by more than one codeword.
            if (n >= 4) {
                int[] k = ceil(counts);
                // Example from ASCII: "1234" gives ASCII 2 against 4 for C40, TEXT, X12 and
                // EDIFACT, so ASCII is returned.
                if (k[ASCII] < minOther(k, ASCII, ASCII)) {
                    return ASCII;
                }
                if (k[BASE256] < k[ASCII] || k[BASE256] + 1 < minOther(k, BASE256, ASCII)) {
                    return BASE256;
                }
                for (int m : new int[] {EDIFACT, TEXT, X12}) {
                    if (k[m] + 1 < minOther(k, m, m)) {
                        return m;
                    }
                }
                // C40 is compared without X12, since the two share their native set apart from the
                // X12 separators.
                if (k[C40] + 1 < minOther(k, C40, X12)) {
                    if (k[C40] < k[X12]) {
                        return C40;
                    }
                    if (k[C40] == k[X12]) {
                        // A tie goes to X12 only if an X12 separator follows within native X12 text.
                        for (int p = startpos + n + 1; p < msg.length() && isNativeX12(msg.charAt(p)); p++) {
                            if (isX12TermSep(msg.charAt(p))) {
                                return X12;
                            }
                        }
                        return C40;
                    }
                }
            }
        }
    }

    private static int[] ceil(float[] counts) {
        int[] k = new int[counts.length];
        for (int i = 0; i < k.length; i++) {
            k[i] = (int) Math.ceil(counts[i]);
        }
        return k;
    }

    /** Smallest count of the modes other than a and b. */
    private static int minOther(int[] k, int a, int b) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < k.length; i++) {
            if (i != a && i != b) {
                min = Math.min(min, k[i]);
            }
        }
        return min;
    }

    private static boolean isNativeC40(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isNativeText(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    private static boolean isX12TermSep(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static boolean isNativeX12(char c) {
        return isX12TermSep(c) || isNativeC40(c);
    }

    private static boolean isNativeEdifact(char c) {
        // Space through '^', the printable range covered by EDIFACT's 6-bit values.
        return c >= ' ' && c <= '^';
    }

    public static void illegalCharacter(char c) {
        // The message shows the character and its code as four hex digits, so é gives 0x00e9.
        throw new IllegalArgumentException(String.format("Illegal character: %c (0x%04x)", c, (int) c));
    }
}

/*
 * Keeps an in-memory list with one text line per started call: the caller, an arrow, then the
 * opponent list.
 */
package calls;

import java.util.ArrayList;
import java.util.List;

/** The calls started in this process: who called and whom. */
public final class CallHistory {
    public static final List<String> entries = new ArrayList<>();

    private CallHistory() {
    }

    public static synchronized void record(List<Integer> opponents, String callerName) {
        // For caller "host" and an ArrayList of 5 and 9, this adds "host -> [5, 9]".
        entries.add(callerName + " -> " + opponents);
    }
}

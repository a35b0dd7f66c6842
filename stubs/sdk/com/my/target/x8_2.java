// Stand-in for myTarget's stats sender (obfuscated x8): no network; what would be sent is kept in
// sent, in order.
package com.my.target;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class x8_2 {
    public static final List<String> sent = new ArrayList<>();

    public static void c(List<String> stats, Context context) {
        sent.addAll(stats);
    }
}

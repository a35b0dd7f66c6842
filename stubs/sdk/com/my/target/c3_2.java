// Stand-in for myTarget's ad slot (obfuscated c3): the tracking stats of an ad, by event type
// ("render", "show", ...).
package com.my.target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c3_2 {
    public final Map<String, List<String>> stats = new HashMap<>();

    /** The stats of one event type; empty when the slot has none. */
    public List<String> a(String type) {
        List<String> list = stats.get(type);
        return list != null ? list : new ArrayList<String>();
    }
}

// Stand-in for myTarget's viewability settings (obfuscated y1): how long and how much of a view must
// be visible to count as shown, and how often that is checked.
package com.my.target;

public class y1_2 {
    private final float seconds, rate, fraction;

    public y1_2(float seconds, float rate, float fraction) {
        this.seconds = seconds;
        this.rate = rate;
        this.fraction = fraction;
    }

    /** Seconds the view must stay visible. */
    public float a() {
        return seconds;
    }

    /** Seconds between two checks. */
    public float b() {
        return rate;
    }

    /** Share of the view's area (0..1) that must be visible. */
    public float c() {
        return fraction;
    }
}

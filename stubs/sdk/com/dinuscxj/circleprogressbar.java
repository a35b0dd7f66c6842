/*
 * Stand-in for the native key holder that the app's hidden strings are decrypted with. The real key is not
 * part of this project: this answers a fixed placeholder of the right length (16 bytes, as the AES key and
 * IV need), so decrypting gives no readable text and each place that decrypts an address falls back on its
 * server.* setting.
 */
package com.dinuscxj;

public class circleprogressbar {
    private circleprogressbar() {
    }

    public static String getcircleprogressbarnumber() {
        return "0000000000000000";
    }
}

/*
 * Holds one shared SecureRandom, created lazily under the class lock, from which nonce draws.
 */
package app.auth;

import java.security.SecureRandom;

/**
 * Base of the auth services. init() readies, once, the random source of the nonce that each session request
 * carries; the services call it before they build a session query.
 */
public class BaseAuthService {
    private static SecureRandom random;

    public static synchronized void init() {
        if (random == null) {
            random = new SecureRandom();
        }
    }

    static int nonce() {
        // Returns 0 up to Integer.MAX_VALUE - 1; calling it before init throws a
        // NullPointerException.
        return random.nextInt(Integer.MAX_VALUE);
    }
}

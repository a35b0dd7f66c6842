/*
 * Decodes a hex string to bytes and decrypts it with AES in CBC mode with no padding. The key and
 * the IV are both built from the bytes of the string that
 * circleprogressbar.getcircleprogressbarnumber() returns. Callers create one instance and call
 * decrypt, which runs the shared cipher and then removes zero bytes from the result.
 */
package com.weldatix.randomvideochat.random_FakeCall.Receiver;

import com.dinuscxj.circleprogressbar;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class JsonData {
    public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * AES/CBC requires a 16-byte IV, and the key uses the same bytes. So that string must encode
     * to exactly 16 bytes in the platform charset, or cipher.init fails inside decrypt.
     */
    public IvParameterSpec iv = new IvParameterSpec(circleprogressbar.getcircleprogressbarnumber().getBytes());
    public SecretKeySpec key = new SecretKeySpec(circleprogressbar.getcircleprogressbarnumber().getBytes(), "AES");
    public Cipher cipher;

    public JsonData() {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        }
    }

    public static byte[] hexToBytes(String str) {
        if (str == null || str.length() < 2) {
            return null;
        }
        int L = str.length() / 2;
        byte[] result = new byte[L];
        for (int i = 0; i < L; i++) {
            // Each pair of hex digits becomes one byte, so "0aff" gives {10, -1} because the cast
            // wraps 255 to -1. An odd trailing character is dropped.
            result[i] = (byte) Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16);
        }
        return result;
    }

    public byte[] decrypt(String hex) throws Exception {

        if (hex == null || hex.length() == 0) {
            throw new Exception("Empty string");
        }
        byte[] decrypted = null;
        try {
            // With NoPadding, the decoded input must fill whole 16-byte blocks, which means the
            // hex length must divide by 32.
            this.cipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);
            decrypted = cipher.doFinal(hexToBytes(hex));
            if (decrypted.length > 0) {
                // Cut as many bytes off the end as there are zero bytes in the result
                int trim = 0;
                // Worked case: {0x41, 0, 0x42, 0} counts trim 2 and returns {0x41, 0}.
                for (int i = decrypted.length - 1; i >= 0; i--) {
                    if (decrypted[i] == 0) {
                        trim++;
                    }
                }
                if (trim > 0) {
                    byte[] tmp = new byte[(decrypted.length - trim)];
                    System.arraycopy(decrypted, 0, tmp, 0, decrypted.length - trim);
                    return tmp;
                }
            }
            return decrypted;
        } catch (Exception e) {
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }
}

/*
 * Decrypts hex-encoded AES/CBC data for the ad code, using a key and IV taken from the same
 * circleprogressbar string. random_service keeps one instance and calls decrypt for each embedded
 * URL. Each call re-initializes the cipher, decrypts the decoded bytes and drops zero bytes from
 * the plaintext.
 */
package com.weldatix.randomvideochat.random_NewAdsCode;

import com.dinuscxj.circleprogressbar;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class random_pojo {
    public static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public IvParameterSpec iv = new IvParameterSpec(circleprogressbar.getcircleprogressbarnumber().getBytes());
    public SecretKeySpec key = new SecretKeySpec(circleprogressbar.getcircleprogressbarnumber().getBytes(), "AES");
    public Cipher cipher;

    public random_pojo() {
        try {
            // If either exception is raised, it is only printed and cipher stays null. decrypt
            // then fails at init and rethrows the error with the "[decrypt]" prefix.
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
            // Input shorter than two characters returns null above. A pair that is not hex, such
            // as "zz", throws NumberFormatException, which decrypt wraps.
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
            // Re-initializing here resets the shared cipher, so decrypt calls on one instance do
            // not depend on each other's state.
            this.cipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);
            decrypted = cipher.doFinal(hexToBytes(hex));
            if (decrypted.length > 0) {
                // Cut as many bytes off the end as there are zero bytes in the result
                int trim = 0;
                // Every zero byte in the array is counted, wherever it sits. The copy then keeps
                // that many fewer bytes from the start.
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

/*
 * Keeps static ad settings read across this package, chiefly config, which must be set before any
 * listener here runs, plus a lazily created shared instance and an AES decryption helper.
 */
package ads;

import android.util.Base64;

import com.evrirel.paino.datamodel.AppStructureBase;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AdConfigHolder {

    public static int adMode;
    public static AdConfigHolder instance;
    public static AppStructureBase config;

    public static AdConfigHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        return instance = new AdConfigHolder();
    }

    /**
     * Both inputs are Base64-decoded; the key must decode to 16, 24 or 32 bytes or init throws,
     * and since only "AES" is named, the provider's defaults pick the mode and padding.
     */
    public static byte[] decryptAes(String encryptedKeyB64, String encryptedDataB64) throws Exception {
        byte[] keyBytes = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        byte[] dataBytes = Base64.decode(encryptedDataB64, Base64.DEFAULT);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return cipher.doFinal(dataBytes);
    }
}

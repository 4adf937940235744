package androidx.compose.foundation.relocation;

import android.util.Base64;

import app.config.PaySDKConfiguration;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The pay SDK's request cipher under a scrambled name: e(text) encrypts the text with the SDK's
 * configured AES key and iv (CBC) and returns it in Base64. Throws when no key is configured.
 */
public final class a_2 {
    public static String e(String text) throws Exception {
        PaySDKConfiguration config = PaySDKConfiguration.config();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(config.cipherKey.getBytes(StandardCharsets.UTF_8), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(config.cipherIv.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}

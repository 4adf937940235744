package app.billing;

import android.content.SharedPreferences;
import android.util.Base64;

import app.logging.Logger2;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Google Play channel's encrypted store (the key and iv a purchase's account id is encrypted
 * with): GooglePlayBilling.init opens it and publishes it as activePrefs.
 */
public final class SecurePrefs {
    public static final Logger2.LogTag logTag = new Logger2.LogTag("SecurePrefs");

    /** Null until GooglePlayBilling.init has run. */
    public static volatile EncryptedPreferences activePrefs;

    /** SharedPreferences whose values are stored AES-encrypted (key and iv of 16 characters each). */
    public static final class EncryptedPreferences {
        private final SharedPreferences prefs;
        private final SecretKeySpec key;
        private final IvParameterSpec iv;

        public EncryptedPreferences(SharedPreferences prefs, String key, String iv) {
            this.prefs = prefs;
            this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        }

        /** The decrypted value, or the default when none is stored or it cannot be read. */
        public String getString(String name, String defaultValue) {
            String stored = prefs.getString(name, null);
            if (stored == null) {
                return defaultValue;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger2.error(logTag, "read fail: " + e.getMessage());
                return defaultValue;
            }
        }

        public EncryptedEditor edit() {
            return new EncryptedEditor(prefs.edit());
        }

        /** Encrypts each value it puts. */
        public final class EncryptedEditor {
            private final SharedPreferences.Editor editor;

            EncryptedEditor(SharedPreferences.Editor editor) {
                this.editor = editor;
            }

            public EncryptedEditor putString(String name, String value) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                    editor.putString(name, Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
                } catch (Exception e) {
                    Logger2.error(logTag, "write fail: " + e.getMessage());
                }
                return this;
            }

            public boolean commit() {
                return editor.commit();
            }
        }
    }
}

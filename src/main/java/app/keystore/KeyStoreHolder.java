/*
 * Loads the Android key store once at class initialization and shares it statically.
 */
package app.keystore;

import java.security.KeyStore;

public final class KeyStoreHolder {

    public static final KeyStore keyStore;

    static {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A keystore must be loaded before use; a failed load, other than an Error, reaches
            // callers as ExceptionInInitializerError.
            keyStore.load(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the original exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

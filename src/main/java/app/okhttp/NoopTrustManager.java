/*
 * Delegates all certificate checks to the platform's default X509 trust manager, which is resolved
 * once when the instance is built.
 */
package app.okhttp;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Checks certificates against the platform's default trust store. */
public final class NoopTrustManager implements X509TrustManager {
  /**
   * Resolved at construction; if no trust manager can be found, creating this class throws
   * IllegalStateException.
   */
  private final X509TrustManager systemTrustManager = systemDefault();

  private static X509TrustManager systemDefault() {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the system's default CA certificates.
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          // The first X509 manager the factory returns is used, and any others are skipped.
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
    throw new IllegalStateException("No default X509TrustManager available");
  }

  @Override
  public final void checkClientTrusted(X509Certificate[] chain,
                                 String authType) throws CertificateException {
    systemTrustManager.checkClientTrusted(chain, authType);
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] chain,
                                 String authType) throws CertificateException {
    // Throws CertificateException when the delegate rejects the chain, which aborts the TLS
    // handshake; returning normally accepts the chain.
    systemTrustManager.checkServerTrusted(chain, authType);
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    return systemTrustManager.getAcceptedIssuers();
  }
}

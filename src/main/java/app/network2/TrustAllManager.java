/*
 * X509TrustManager that hands every check to the platform's default X509 trust manager, which is
 * obtained afresh on each call from a TrustManagerFactory initialised with the default key store.
 * Client and server checks throw CertificateException when the platform manager rejects the chain
 * or cannot be obtained, while getAcceptedIssuers returns an empty array instead of throwing.
 */
package app.network2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // Platform default trust manager that performs the actual certificate validation
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager among the factory's managers is used; if there is none,
            // the CertificateException below is thrown.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are wrapped so callers of the check methods only have to handle
            // CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] certificate, String str) throws CertificateException {
        platformTrustManager().checkClientTrusted(certificate, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] certificate, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(certificate, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // A failure to obtain the platform manager yields an empty issuer list rather than an
            // exception.
            return new X509Certificate[0];
        }
    }
}

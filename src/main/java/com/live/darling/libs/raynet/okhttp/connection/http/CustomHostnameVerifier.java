/*
 * Checks HTTPS host names. A null or empty host, or a null session, is rejected outright; every
 * other case goes to the platform's default hostname verifier.
 */
package com.live.darling.libs.raynet.okhttp.connection.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CustomHostnameVerifier implements HostnameVerifier {
    /**
     * Read once when the class loads, so a default verifier set later through HttpsURLConnection
     * is not used here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sSLSession) {
        if (s == null || s.length() == 0 || sSLSession == null) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(s, sSLSession);
    }
}

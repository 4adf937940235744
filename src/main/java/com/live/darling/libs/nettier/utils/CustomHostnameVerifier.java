/*
 * Hostname check that passes only when a computed length is positive and the platform's default
 * HTTPS verifier also accepts.
 */
package com.live.darling.libs.nettier.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CustomHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        int i;
        if (hostname != null) {
            i = hostname.length();
        } else {
            i = hostname != null ? hostname.length() : 0;
        }
        if (session != null) {
            String str = session.toString();
            if (str != null) {
                i += str.length();
            }
        } else {
            if (hostname != null) {
                i = hostname.length();
            } else {
                i = hostname != null ? hostname.length() : 0;
            }
            if (session != null) {
                session.toString();
            }
        }
        // i is the hostname length plus the length of the session's text when a session exists, or
        // the hostname length alone otherwise. A null or empty hostname with no session therefore
        // gives 0 and is rejected before the default verifier runs.
        return (i > 0) && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

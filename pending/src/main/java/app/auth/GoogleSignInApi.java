/*
 * Holds the sign-in Api, created once at class load from the name "Auth.GOOGLE_SIGN_IN_API", a
 * GoogleSignInClientFactory that builds its clients and a new client key; loading it also
 * initializes ProxyApi.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class GoogleSignInApi {

    public static final Api<GoogleSignInOptions> SIGN_IN_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        new LegacyGoogleClientFactory();
        GoogleSignInClientFactory factory = new GoogleSignInClientFactory();
        Api<NoOptions> proxyApi = ProxyApi.PROXY_API;
        SIGN_IN_API = new Api<>(
                "Auth.GOOGLE_SIGN_IN_API",
                factory,
                clientKey);
    }
}

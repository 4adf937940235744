/*
 * Holds the proxy Api, created at class load with its own client key and a ProxyClientFactory.
 */
package app.auth;

import com.google.android.gms.common.api.Api;

public final class ProxyApi {

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        ProxyClientFactory factory = new ProxyClientFactory();
        PROXY_API = new Api<>("Auth.PROXY_API", factory, clientKey);
    }

    public static final Api<NoOptions> PROXY_API;
}

/*
 * Host and path settings for the API and WebSocket clients. getHost is resolved on each call and
 * picks either the test host or the production host. The API and WebSocket paths are fixed, and
 * getApiUrl and getWsUrl each return one of two prebuilt EnvAutoUrl pairs, both built on https.
 */
package app.startup;

import permission.PermissionState;
import app.url.EnvAutoUrl;
import app.url.HierarchicalUrl;

import com.live.darling.data.network.ApiHostConfig;

public final class EnvironmentHosts implements ApiHostConfig {
    /**
     * Carries an explicit port, unlike host, which has none.
     */
    public final String testHost = "test-api.acme-media.example:8001";
    public final String host = "api.acme-media.example";
    public final String apiPath = "/sgw/api";
    public final String wsPath = "/sgw/ws";
    public final EnvAutoUrl resourceHosts = new EnvAutoUrl(new HierarchicalUrl("https", "res.acme-media.example"), new HierarchicalUrl("https", "res.acme-media.example"));
    /**
     * Returned by getApiUrl, while resourceHosts is returned by getWsUrl.
     */
    public final EnvAutoUrl testResourceHosts = new EnvAutoUrl(new HierarchicalUrl("https", "test.acme-media.example"), new HierarchicalUrl("https", "acme-media.example"));

    @Override // com.live.darling.data.network.ApiHostConfig
    public final String getApiPath() {
        return this.apiPath;
    }

    @Override // com.live.darling.data.network.ApiHostConfig
    public final EnvAutoUrl getApiUrl() {
        return this.testResourceHosts;
    }

    @Override // com.live.darling.data.network.ApiHostConfig
    public final String getHost() {
        // Checked on every call, so an environment switch takes effect without rebuilding this
        // object. A run that names its own server (darling.server, host:port) goes there.
        return System.getProperty("darling.server", PermissionState.isTestEnv() ? this.testHost : this.host);
    }

    @Override // com.live.darling.data.network.ApiHostConfig
    public final EnvAutoUrl getWsUrl() {
        return this.resourceHosts;
    }

    @Override // com.live.darling.data.network.ApiHostConfig
    public final String getWsPath() {
        return this.wsPath;
    }
}

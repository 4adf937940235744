/*
 * Pairs each backend service with a debug base URL and a release base URL and picks one each time
 * a host is requested. getHost reads the debug flag from LogReportConfig on every call. A
 * darling.server system property can then replace the scheme, host and port while keeping the
 * chosen URL's path.
 */
package com.dalrarel.live.app.aegis;


import app.startup.LogReportConfig;

public enum ApiHost {
    Activation("http://test-api.liveapp.example:8001/api/dev/", "https://api.liveapp.example/api/dev/"),
    Statistics("http://test-api.liveapp.example:8001/", "https://l.liveapp.example/"),
    CloudConfig("http://test-api.liveapp.example:8001/", "https://api.liveapp.example/"),
    OfflineConfig("http://test-api.liveapp.example:8001/", "https://api.liveapp.example/"),
    Flutter("http://test-api.liveapp.example:8001/", "https://api.liveapp.example/"),
    NewUploadLog("http://test-api.liveapp.example:8001/", "https://api.liveapp.example/"),
    Session("http://test-api.liveapp.example:8001/k8s/social-customersvc/session/", "https://api-de.liveapp.example/k8s/social-customersvc/session/"),
    Seat("http://test-api.liveapp.example:8001/k8s/social-customersvc/seat/", "https://api.liveapp.example/k8s/social-customersvc/seat/");
    
    private final String debugHost;
    private final String releaseHost;

    ApiHost(String debugHost, String releaseHost) {
        this.debugHost = debugHost;
        this.releaseHost = releaseHost;
    }

    public final String getHost() {
        // The debug flag must be set before any host is requested (its notNull delegate throws)
        String host = LogReportConfig.INSTANCE.getDebugEvn() ? this.debugHost : this.releaseHost;
        // A run that names its own server (darling.server, host:port) goes there, as EnvironmentHosts.
        String server = System.getProperty("darling.server");
        // When the property is set, only the path of the chosen URL is kept, and the scheme is
        // always plain http. For Seat the result is http, then the property value, then the seat
        // service path.
        return server == null ? host : "http://" + server + java.net.URI.create(host).getPath();
    }
}

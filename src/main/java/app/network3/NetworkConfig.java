/*
 * Mutable settings for the network layer: endpoint, identity, timeouts, interceptors, flags and
 * report configs. String fields start empty, not null, while tokenProvider, requestHooks,
 * interceptors and excludedHosts start null, so readers must handle null. maxRetries starts at -1
 * and both timeouts start at 0.
 */
package app.network3;

import app.welvevan.StringMapper;

import handler.ReportConfig;

import java.util.List;

import okhttp3.Interceptor;

public final class NetworkConfig {
    public String baseUrl = "";

    public StringMapper tokenProvider;

    public NetworkRequestHooks requestHooks;

    public String appId = "";

    public int maxRetries = -1;

    public int connectTimeout;

    public int readTimeout;

    public String userAgent = "";

    public String language = "";

    public boolean debugEnabled;

    public List<? extends Interceptor> interceptors;

    public boolean retryOnFailure;

    public boolean followRedirects;

    public ReportConfig eventListener = new ReportConfig();

    public handler.ConnectReportConfig connectReportConfig = new handler.ConnectReportConfig();

    public List<String> excludedHosts;

    public boolean logEnabled;

    public String environment = "";
}

/*
 * Times each phase of OkHttp calls by stamping SystemClock.elapsedRealtime into a per-call
 * ConnectionRecord, and logs a summary when the call ends. Records live in the static records map
 * keyed by Call. Each callback that reads a record does nothing when the call has no entry, so an
 * entry must be in place before the call starts. One shared INSTANCE serves all calls, and the
 * static protocol, usingProxy and remoteAddress fields describe whichever connection was set up
 * last. Durations in the summary are differences between these millisecond stamps.
 */
package app.metrics;

import android.os.SystemClock;

import app.cache.AppConfig;
import app.cache.AppSettings;
import app.connection.ConnectionRecord;
import app.lifecycle.RayNetLog;


import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpMetricsListener extends EventListener {
    /**
     * Overwritten by connectEnd with the protocol of the latest new connection, and starts as
     * unknown.
     */
    public static String protocol = "unknown";

    public static final HttpMetricsListener INSTANCE = new HttpMetricsListener();

    /**
     * A concurrent map, because OkHttp may deliver events for different calls on different
     * threads.
     */
    public static final ConcurrentHashMap<Call, ConnectionRecord> records = new ConcurrentHashMap<>();
    /**
     * Like protocol and usingProxy, this is written per connection and holds the value of the
     * latest connection.
     */
    public static String remoteAddress;
    /**
     * Set by connectEnd, and true when the latest new connection went through a proxy that is not
     * direct.
     */
    public static boolean usingProxy = false;

    @Override // okhttp3.EventListener
    public final void cacheHit(Call call, Response response) {
        super.cacheHit(call, response);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Flagged so the summary can tell a cached response from a network one.
            connectionRecord.cacheHit = true;
        }
    }

    @Override // okhttp3.EventListener
    public final void callEnd(Call call) {
        super.callEnd(call);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Proxy, protocol and address were set on the record when this call acquired its
            // connection.
            connectionRecord.callEndTime = SystemClock.elapsedRealtime();
            connectionRecord.method = call.request().method();
            String str = connectionRecord.protocol;
            AppSettings appSettings = AppConfig.settings;
            if (appSettings == null) {
                appSettings = null;
            }
            // The summary is logged only when settings exist and logging is enabled; the
            // timestamps are recorded either way.
            if (appSettings != null && appSettings.logEnabled) {
                // Each gap is an end stamp minus a start stamp in milliseconds. For example,
                // request headers starting at 1000 and the request ending at 1040 print request:
                // 40 ms. A phase that never ran keeps whatever its two fields held before.
                RayNetLog.INSTANCE.info("HttpRequestEventListener", "dns: " + (connectionRecord.dnsEndTime - connectionRecord.dnsStartTime) + " ms, connect: " + (connectionRecord.connectEndTime - connectionRecord.connectStartTime) + " ms, request: " + (connectionRecord.requestBodyEndTime - connectionRecord.requestHeadersStartTime) + " ms, response: " + (connectionRecord.responseBodyEndTime - connectionRecord.responseHeadersStartTime) + " ms,data transmit:" + (connectionRecord.responseBodyEndTime - connectionRecord.requestHeadersStartTime) + " ms,total: " + (connectionRecord.callEndTime - connectionRecord.callStartTime) + " ms, is cache hit:" + connectionRecord.cacheHit + ",protocol:" + str + ",is reuse connection:" + connectionRecord.reuseConnection + ",");
            }
        }
    }

    @Override // okhttp3.EventListener
    public final void callStart(Call call) {
        super.callStart(call);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Start of the total time printed in callEnd.
            connectionRecord.callStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            connectionRecord.connectEndTime = SystemClock.elapsedRealtime();
            // OkHttp reaches this callback only for newly opened connections, so a pooled
            // connection leaves these static fields unchanged.
            usingProxy = proxy.type() != Proxy.Type.DIRECT;
            // The class name qualifies the field because the protocol parameter shadows it.
            HttpMetricsListener.protocol = String.valueOf(protocol);
        }
    }

    @Override // okhttp3.EventListener
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Opening a connection marks the call as not reusing one. Calls served from the pool
            // skip connectStart and keep the record's earlier value.
            connectionRecord.reuseConnection = false;
            // Address actually dialled for this connection attempt.
            remoteAddress = inetSocketAddress.getAddress().getHostAddress();
            connectionRecord.connectStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Runs for both new and pooled connections, so the record's address, proxy flag and
            // protocol are set even when connectStart never ran.
            connectionRecord.remoteAddress = connection.route().socketAddress().getAddress().getHostAddress();
            connectionRecord.usingProxy = connection.route().proxy().type() != Proxy.Type.DIRECT;
            connectionRecord.protocol = String.valueOf(connection.protocol());
        }
    }

    @Override // okhttp3.EventListener
    public final void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            connectionRecord.dnsEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Set only here, so it keeps its prior value for calls that skip DNS, such as those on
            // a pooled connection.
            connectionRecord.dnsStarted = true;
            connectionRecord.dnsStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void requestBodyEnd(Call call, long byteCount) {
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            connectionRecord.requestBodyEndTime = SystemClock.elapsedRealtime();
            connectionRecord.requestBodyBytes = byteCount;
        }
    }

    @Override // okhttp3.EventListener
    public final void requestBodyStart(Call call) {
        super.requestBodyStart(call);
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // The request end is stamped here; requestBodyEnd restamps it when a body is sent.
            connectionRecord.requestBodyEndTime = SystemClock.elapsedRealtime();
            // Header size as counted by Headers.byteCount.
            connectionRecord.requestHeadersBytes = request.headers().byteCount();
        }
    }

    @Override // okhttp3.EventListener
    public final void requestHeadersStart(Call call) {
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Start of both the request gap and the data-transmit gap in the summary.
            connectionRecord.requestHeadersStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void responseBodyEnd(Call call, long byteCount) {
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // End of both the response gap and the data-transmit gap in the summary.
            connectionRecord.responseBodyEndTime = SystemClock.elapsedRealtime();
            connectionRecord.responseBodyBytes = byteCount;
        }
    }

    @Override // okhttp3.EventListener
    public final void responseBodyStart(Call call) {
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersEnd(Call call, Response response) {
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // Only the header size is kept here; responseHeadersStart stamps the time.
            connectionRecord.responseHeadersBytes = response.headers().byteCount();
        }
    }

    @Override // okhttp3.EventListener
    public final void responseHeadersStart(Call call) {
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            connectionRecord.responseHeadersStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            // TLS timings are recorded but do not appear in the callEnd summary.
            connectionRecord.secureConnectEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // okhttp3.EventListener
    public final void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        ConnectionRecord connectionRecord = records.get(call);
        if (connectionRecord != null) {
            connectionRecord.secureConnectStartTime = SystemClock.elapsedRealtime();
        }
    }
}

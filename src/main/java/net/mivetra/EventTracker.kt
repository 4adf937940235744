/*
 * Follows one OkHttp call through its event callbacks and collects timing, DNS, connect, proxy,
 * cache and status data in mutable fields. proxySelectStart or requestHeadersStart opens a request
 * by setting requestStart. callFailed, canceled and responseBodyEnd call report, which builds a
 * ReportRecord only while a request is open and then resets the per-request fields. Records are
 * printed when useWallClock is true and otherwise passed to BiReportManager. Connect attempts are
 * sent on their own as ConnectReport at connectEnd and connectFailed.
 */
package net.mivetra

import app.device.info.NetworkInfoManager
import app.netcache.CallInfoCache
import app.service.ServiceHolder
import app.config.BiReportManager
import com.live.darling.libs.nettier.model.ReportResult
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

internal class EventTracker(private val request: Request) : HttpEventLogger(false) {
    /**
     * Starts as the constructor's request URL. Proxy selection and request headers replace it, and
     * report sets it back to request.url.
     */
    private var startUrl: HttpUrl = request.url
    private var startMethod = request.method
    private var startNanoTime = -1L
    private var endNanoTime = -1L
    /**
     * connectStartNanoTime is set only while it is -1, so with retries it keeps the first
     * attempt's time, while connectEndNanoTime takes the last attempt's.
     */
    private var connectStartNanoTime = -1L
    private var connectEndNanoTime = -1L
    /**
     * While a phase runs, status holds dns_error or tcp_error and is blanked when the phase ends.
     * Once response headers arrive, the HTTP code replaces it.
     */
    private var status: String = ""
    private var reason: String = ""
    private var result: ReportResult = ReportResult.NONE
    private var dnsRecord: DnsRecord? = null
    private var connectRecord: ConnectReport? = null

    private var cacheHit: Boolean = false
    private var proxyUsed: Boolean = false
    /**
     * Makes each opened request report once. report clears it before building the record, so a
     * second terminal event, such as callFailed after responseBodyEnd, is ignored.
     */
    private var requestStart = false
    private var responseSuccess = false

    /**
     * Copies the fields into the record before resetting them, so the reset does not change what
     * is emitted. The record is emitted last, after the reset.
     */
    internal fun report(result: ReportResult, call: Call) {
        if (!requestStart) return

        appendEvent("withRequestEnd")
        this.result = result
        endNanoTime = timestamp()
        requestStart = false

        // requestUrl is the constructor's request URL. Scheme, host, port and path come from
        // startUrl, which may hold a URL seen later.
        val requestUrl = request.url
        val scheme = startUrl.scheme
        val host = startUrl.host
        val port = startUrl.port
        val path = startUrl.encodedPath
        val method = startMethod
        val useCache = cacheHit
        val useProxy = proxyUsed
        val dnsRecord = dnsRecord
        // Read under the CallInfoCache monitor. The result is null when the map has no
        // entry for this call.
        val backupInfo: CallInfoCache.Cache? = synchronized(CallInfoCache) {
            CallInfoCache.callInfoMap[call]
        }
        var connIp: String? = null
        connectRecord?.let {
            connIp = it.connectIp
        }
        // ext is empty when useWallClock is true, and otherwise holds the text built up through
        // appendEvent. ReportRecord may still drop it.
        val ext = if (useWallClock) {
            ""
        } else {
            log.toString()
        }
        val record = ReportRecord(
            url = requestUrl,
            scheme = scheme,
            host = host,
            port = port,
            path = path,
            method = method,
            useCache = useCache,
            useProxy = useProxy,
            dnsRecord = dnsRecord,
            backupInfo = backupInfo,
            connectIp = connIp,
            tcpStartNanos = connectStartNanoTime,
            tcpEndNanos = connectEndNanoTime,
            startNanos = startNanoTime,
            endNanos = endNanoTime,
            result = this.result,
            code = status,
            reason = reason,
            ext = ext
        )
        // Puts the per-request fields back to their starting values, so a later request on this
        // tracker begins from the defaults.
        startUrl = request.url
        cacheHit = false
        startMethod = request.method
        connectStartNanoTime = -1
        connectEndNanoTime = -1
        endNanoTime = -1
        this.result = ReportResult.NONE
        status = ""
        reason = ""
        this.dnsRecord = null
        connectRecord = null
        if (useWallClock) {
            println(record)
        } else {
            BiReportManager.report(record)
        }
    }

    override fun cacheConditionalHit(call: Call, cachedResponse: Response) {
        super.cacheConditionalHit(call, cachedResponse)
    }

    /**
     * This is the flag sent as use_cache. cacheMiss and report both clear it.
     */
    override fun cacheHit(call: Call, response: Response) {
        super.cacheHit(call, response)
        cacheHit = true
    }

    override fun cacheMiss(call: Call) {
        super.cacheMiss(call)
        cacheHit = false
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
    }

    /**
     * Uses a fixed text when the exception has no message. FAILURE is reported only if a request
     * is open.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        reason = ioe.message ?: "No Message Error"
        report(ReportResult.FAILURE, call)
    }

    /**
     * Sets the clock and method but does not open a request, so report still waits for
     * proxySelectStart or requestHeadersStart.
     */
    override fun callStart(call: Call) {
        super.callStart(call)
        startNanoTime = timestamp()
        startMethod = call.request().method
    }

    override fun canceled(call: Call) {
        super.canceled(call)
        report(ReportResult.CANCEL, call)
    }

    /**
     * Closes the current connect record as successful and sends it. Blanking status removes the
     * tcp_error marker set by connectStart.
     */
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectRecord?.let {
            it.endTime = timestamp()
            it.success = true
        }
        connectEndNanoTime = timestamp()
        status = ""
        connectRecord?.let {
            if (useWallClock) {
                println(it)
            } else {
                BiReportManager.report(it)
            }
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // The failed attempt keeps status at tcp_error, so a failure report that follows carries
        // it. callFailed then overwrites reason with its own exception's message.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        val errorMessage = ioe.message ?: "client: connect failure"
        connectRecord?.let {
            it.endTime = timestamp()
            it.secureEnd = timestamp()
            it.success = false
            it.reason = errorMessage
        }
        connectEndNanoTime = timestamp()
        status = "tcp_error"
        reason = errorMessage

        connectRecord?.let {
            if (useWallClock) {
                println(it)
            } else {
                BiReportManager.report(it)
            }
        }
    }

    /**
     * Each attempt replaces any earlier record and takes whatever proxyUsed value is known at this
     * point.
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        if (connectStartNanoTime == -1L) {
            connectStartNanoTime = timestamp()
        }
        connectRecord = ConnectReport(
            hostname = inetSocketAddress.address.hostName,
            connectIp = inetSocketAddress.address.hostAddress,
            useProxy = proxyUsed,
            startTime = timestamp()
        )
        status = "tcp_error"
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        // A route through any proxy other than NO_PROXY marks the request as proxied.
        if (connection.route().proxy != Proxy.NO_PROXY) proxyUsed = true
        val address = connection.socket().inetAddress
        // A reused connection gets no connectStart, so a record is built here with success=true
        // and no times. This record is not sent to BiReportManager.
        if (connectRecord == null) {
            connectRecord = ConnectReport(
                hostname = address.hostName,
                connectIp = address.hostAddress,
                useProxy = proxyUsed,
                success = true
            )
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)

        // A lambda, so the text is built only when it is printed or logged.
        val getString = {
            "Domain: $domainName -> Address: $inetAddressList"
        }
        if (useWallClock) {
            println(getString())
        } else {
            // Outside useWallClock, the text is logged only when debugEnabled is set in the
            // network config.
            if (NetworkInfoManager.requireNetworkConfig().debugEnabled) {
                ServiceHolder.getService().d("NetEventListener", getString())
            }
        }
        // Without a record from dnsStart nothing is timed. Blanking status clears the dns_error
        // marker.
        dnsRecord?.let {
            it.endNanos = timestamp()
        }
        status = ""
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        // Each lookup replaces the last one, so report carries only the latest lookup.
        dnsRecord = DnsRecord(host = domainName, startNanos = timestamp())
        status = "dns_error"
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        // Only the first proxy in the list is checked, so a list that starts with NO_PROXY counts
        // as no proxy.
        val proxy = proxies.firstOrNull()
        if (proxy != null && proxy != Proxy.NO_PROXY) {
            proxyUsed = true
        }
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        // Opens a request: logs the start event, takes the selected URL and restarts the clock.
        appendEvent("withRequestStart")
        startUrl = url
        startNanoTime = timestamp()
        requestStart = true
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        // URL and method now come from the request sent with these headers, not from the
        // constructor's request.
        startUrl = request.url
        startMethod = request.method
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        // Opens a request only if none is open, for example when proxySelectStart did not run.
        if (!requestStart) {
            val requestUrl = request.url
            appendEvent("withRequestStart")
            startUrl = requestUrl
            startNanoTime = timestamp()
            requestStart = true
        }
        // The constructor's method is used here, and requestHeadersEnd replaces it with the sent
        // request's method.
        startMethod = request.method
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // SUCCESS needs the last response headers to have had a 2xx code. Otherwise FAILURE is
        // reported.
        report(if (responseSuccess) ReportResult.SUCCESS else ReportResult.FAILURE, call)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
    }

    /**
     * For example, a 404 sets status to 404, sets responseSuccess to false and takes reason from
     * the status message.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        status = response.code.toString()
        responseSuccess = response.isSuccessful
        reason = response.message
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
    }

    override fun satisfactionFailure(call: Call, response: Response) {
        super.satisfactionFailure(call, response)
        // Only the code is stored. reason and responseSuccess stay as they were.
        status = response.code.toString()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        // With no connect record, the TLS times are dropped.
        connectRecord?.secureEnd = timestamp()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        connectRecord?.secureStart = timestamp()
    }
}

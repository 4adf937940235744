/*
 * A mutable holder of one HTTP call's timings, byte counts and connection facts. Its public JVM
 * fields let Java code set and read them directly; every time and count starts at 0, each flag at
 * false except reuseConnection, which starts true, and the text fields start null.
 */
package app.connection

/** The timings and facts of one HTTP call, as HttpMetricsListener records them from OkHttp's events. */
class ConnectionRecord {
    @JvmField var callStartTime = 0L
    @JvmField var callEndTime = 0L
    @JvmField var dnsStarted = false
    @JvmField var dnsStartTime = 0L
    @JvmField var dnsEndTime = 0L
    @JvmField var connectStartTime = 0L
    @JvmField var connectEndTime = 0L
    @JvmField var secureConnectStartTime = 0L
    @JvmField var secureConnectEndTime = 0L
    @JvmField var requestHeadersStartTime = 0L
    @JvmField var requestHeadersBytes = 0L
    @JvmField var requestBodyEndTime = 0L
    @JvmField var requestBodyBytes = 0L
    @JvmField var responseHeadersStartTime = 0L
    @JvmField var responseHeadersBytes = 0L
    @JvmField var responseBodyEndTime = 0L
    @JvmField var responseBodyBytes = 0L
    @JvmField var cacheHit = false
    @JvmField var reuseConnection = true
    @JvmField var usingProxy = false
    @JvmField var method: String? = null
    @JvmField var remoteAddress: String? = null
    @JvmField var protocol: String? = null
}

/*
 * Carries one finished request's snapshot from EventTracker and turns it into the
 * fl_net_request_result event. isReportable samples by rate and then filters by URL. getParams
 * flattens the fields into string pairs: booleans become 1 or 0, missing backup info or IP become
 * empty strings, and time pairs become durations through elapsedBetween and longToString. ext is
 * sent only when canDropExt is false, and every rule reads the network config at call time.
 */
package net.mivetra

import app.device.info.NetworkInfoManager
import app.config.ReportEvent
import app.netcache.CallInfoCache
import app.format.elapsedBetween
import app.format.longToString
import com.live.darling.libs.nettier.model.ReportResult
import okhttp3.HttpUrl
import kotlin.math.abs
import kotlin.random.Random

internal class ReportRecord(
    val url: HttpUrl,
    val scheme: String,
    val host: String,
    val port: Int,
    val path: String,
    val method: String,
    val useCache: Boolean,
    val useProxy: Boolean,
    val dnsRecord: DnsRecord?,
    val backupInfo: CallInfoCache.Cache?,
    val connectIp: String?,
    val tcpStartNanos: Long,
    val tcpEndNanos: Long,
    val startNanos: Long,
    val endNanos: Long,
    val result: ReportResult,
    val code: String,
    val reason: String,
    val ext: String,
) : ReportEvent() {
    override fun getEventName(): String = "fl_net_request_result"

    override fun isReportable(): Boolean {
        // nextInt(100) returns 0..99. For example, sampleRate 30 passes for the 30 draws 0..29,
        // 30%. A rate of 100 always passes, and 0 never passes. urlFilter
        // then has the final say.
        return if (NetworkInfoManager.requireNetworkConfig().eventListener.sampleRate > Random.nextInt(100)) {
            NetworkInfoManager.requireNetworkConfig().eventListener.urlFilter(url)
        } else {
            false
        }
    }

    /**
     * ori_host, backup_key and backup_map come from the CallInfoCache entry found at report time,
     * and are empty when there was no entry.
     */
    override fun getParams(): Map<String, String> {
        return mapOf(
            "scheme" to scheme,
            "host" to host,
            "port" to port.toString(),
            "path" to path,
            "method" to method,
            "use_cache" to if (useCache) "1" else "0",
            "use_proxy" to if (useProxy) "1" else "0",
            "ori_host" to backupInfo?.originalHost.orEmpty(),
            "backup_key" to backupInfo?.regex.orEmpty(),
            "backup_map" to backupInfo?.mapStr.orEmpty(),
            "dns_duration" to dnsRecord.durationString(),
            "connect_ip" to connectIp.orEmpty(),
            "tcp_duration" to tcpDuration,
            "duration" to duration,
            "result" to result.reportValue,
            "code" to code,
            "reason" to reason,
            "ext" to if (canDropExt) "" else ext,
        )
    }

    private fun DnsRecord?.durationString(): String {
        // A null record yields longToString of null. An unfinished lookup passes endNanos of -1
        // as is.
        return (if (this != null) this.startNanos.elapsedBetween(this.endNanos) else null).longToString()
    }

    /**
     * With a reused connection, EventTracker never calls connectStart, so both tcp times arrive as
     * -1.
     */
    private val tcpDuration: String
        get() {
            return tcpStartNanos.elapsedBetween(tcpEndNanos).longToString()
        }


    /**
     * startNanos is the latest start event's time, and endNanos is set in report.
     */
    private val duration: String
        get() {
            return startNanos.elapsedBetween(endNanos).longToString()
        }

    // ext is kept for debug builds, unfinished requests and requests or connects over the configured limit
    private val canDropExt: Boolean
        get() {
            // An empty ext sends an empty value either way.
            if (ext.isEmpty()) {
                return false
            }
            if (NetworkInfoManager.requireNetworkConfig().debugEnabled) {
                return false
            }
            if (result == ReportResult.NONE) {
                return false
            }
            // abs makes the order of the two times irrelevant. For example, with extDurationLimit
            // 1000, a request spanning 1500 keeps ext. A request spanning 800 with tcp times -1
            // and -1 (0 apart) drops it.
            if (abs(endNanos - startNanos) > NetworkInfoManager.requireNetworkConfig().eventListener.extDurationLimit) {
                return false
            }
            return abs(tcpEndNanos - tcpStartNanos) <= NetworkInfoManager.requireNetworkConfig().eventListener.extDurationLimit
        }

    /**
     * Compares all nineteen fields. dnsRecord equality includes its endNanos.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportRecord) return false

        if (url != other.url) return false
        if (scheme != other.scheme) return false
        if (host != other.host) return false
        if (port != other.port) return false
        if (path != other.path) return false
        if (method != other.method) return false
        if (useCache != other.useCache) return false
        if (useProxy != other.useProxy) return false
        if (dnsRecord != other.dnsRecord) return false
        if (backupInfo != other.backupInfo) return false
        if (connectIp != other.connectIp) return false
        if (tcpStartNanos != other.tcpStartNanos) return false
        if (tcpEndNanos != other.tcpEndNanos) return false
        if (startNanos != other.startNanos) return false
        if (endNanos != other.endNanos) return false
        if (result != other.result) return false
        if (code != other.code) return false
        if (reason != other.reason) return false
        if (ext != other.ext) return false

        return true
    }

    /**
     * Combines the same nineteen fields as equals, in the same order, so equal records hash
     * equally.
     */
    override fun hashCode(): Int {
        var result1 = url.hashCode()
        result1 = 31 * result1 + scheme.hashCode()
        result1 = 31 * result1 + host.hashCode()
        result1 = 31 * result1 + port
        result1 = 31 * result1 + path.hashCode()
        result1 = 31 * result1 + method.hashCode()
        result1 = 31 * result1 + (if (useCache) 1 else 0)
        result1 = 31 * result1 + (if (useProxy) 1 else 0)
        result1 = 31 * result1 + (dnsRecord?.hashCode() ?: 0)
        result1 = 31 * result1 + (backupInfo?.hashCode() ?: 0)
        result1 = 31 * result1 + (connectIp?.hashCode() ?: 0)
        result1 = 31 * result1 + tcpStartNanos.hashCode()
        result1 = 31 * result1 + tcpEndNanos.hashCode()
        result1 = 31 * result1 + startNanos.hashCode()
        result1 = 31 * result1 + endNanos.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + code.hashCode()
        result1 = 31 * result1 + reason.hashCode()
        result1 = 31 * result1 + ext.hashCode()
        return result1
    }
}

package net.mivetra

import app.device.info.NetworkInfoManager
import com.live.darling.libs.nettier.model.ReportResult
import app.event.BaseEvent
import app.time.durationBetween
import app.time.formatDuration
import kotlin.random.Random

/**
 * Timestamps default to -1L until set; the end and secure times are var so they can be filled in
 * after construction.
 */
data class ConnectReport(
    val hostname: String,
    val connectIp: String,
    val useProxy: Boolean,
    val startTime: Long = -1L,
    var endTime: Long = -1L,
    var secureStart: Long = -1L,
    var secureEnd: Long = -1L,
    var success: Boolean = true,
    var reason: String = "",
) : BaseEvent() {

    override val eventName: String
        get() = "fl_net_connect_result"

    override fun isReportable(): Boolean {
        // A sampleRate of 100 always passes the draw, while 0 still passes when the draw is 0,
        // about one time in 101.
        val networkConfig = NetworkInfoManager.requireNetworkConfig().connectReportConfig
        // sampled: only reported when the rate beats a random draw in 0..100
        if (networkConfig.sampleRate < Random.nextInt(101)) {
            return false
        }
        return networkConfig.hostFilter(hostname, connectIp)
    }

    override val params: Map<String, String>
        get() = mapOf(
            "hostname" to hostname,
            "use_proxy" to if(useProxy) "1" else "0",
            "connect_ip" to connectIp,
            "duration" to durationBetween(startTime, endTime).formatDuration(),
            "secureUse" to durationBetween(secureStart, secureEnd).formatDuration(),
            "result" to if(success) ReportResult.SUCCESS.reportValue else ReportResult.FAILURE.reportValue,
            "reason" to reason,
        )

    override fun toString(): String = super.toString()
}

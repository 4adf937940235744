/*
 * Describes the outcome of one connection attempt to a host, whether it went through a proxy, how
 * long the connection and its secure phase took, and whether it failed and why. As a ReportEvent,
 * its isReportable check first applies random sampling and then a host filter from the network
 * config. getParams then flattens the fields into string parameters.
 */
package net.mivetra

import app.device.info.NetworkInfoManager
import com.live.darling.libs.nettier.model.ReportResult
import app.config.ReportEvent
import app.format.elapsedBetween
import app.format.longToString
import kotlin.random.Random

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
) : ReportEvent() {

    override fun getEventName(): String =
        "fl_net_connect_result"

    override fun isReportable(): Boolean {
        // A sampleRate of 100 always passes the draw, while 0 never passes.
        val networkConfig = NetworkInfoManager.requireNetworkConfig().connectReportConfig
        // sampled: only reported when the rate beats a random draw in 0..99
        if (networkConfig.sampleRate <= Random.nextInt(100)) {
            // Returning before the host filter means an unsampled event never reaches hostFilter.
            return false
        }
        // After sampling passes, the configured filter on hostname and connectIp alone decides
        // whether the event is sent.
        return networkConfig.hostFilter(hostname, connectIp)
    }

    /**
     * Both time fields in each pair default to -1, and elapsedBetween receives them unchanged if a
     * caller never sets them.
     */
    override fun getParams(): Map<String, String> =
        mapOf(
            "hostname" to hostname,
            "use_proxy" to if(useProxy) "1" else "0",
            "connect_ip" to connectIp,
            "duration" to startTime.elapsedBetween(endTime).longToString(),
            "secureUse" to secureStart.elapsedBetween(secureEnd).longToString(),
            "result" to if(success) ReportResult.SUCCESS.reportValue else ReportResult.FAILURE.reportValue,
            "reason" to reason,
        )

    /**
     * Replaces the data-class toString, which lists the fields, with the one inherited from
     * ReportEvent.
     */
    override fun toString(): String = super.toString()
}

/*
 * Describes the outcome of one network request as a ReportEvent for the fl_net_request_result
 * table. The caller builds it from the request URL, the start and end times, the result, code,
 * reason, service and method names, and the ConnectionState gathered for the connection.
 * isReportable samples against BiReportManager.scope.limit, getEventName returns the table name,
 * and getParams flattens the URL, timing, byte sizes and connection details into string pairs.
 * equals and hashCode cover the same fields, so two reports built from identical inputs count as
 * equal.
 */
package valtalio

import app.build.sdkVersionCode
import app.config.BiReportManager
import app.config.ReportEvent
import app.connection.ConnectionState
import app.format.booleanToString
import app.format.elapsedBetween
import app.format.longToString
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.utils.NetUrl
import com.live.darling.libs.raynet.biz.report.ReportResult
import com.live.darling.libs.raynet.biz.report.ReportStrategy
import kotlin.random.Random

class NetRequestResultReport(val url: NetUrl,
                             val startTime: Long,
                             val endTime: Long,
                             val result: ReportResult,
                             val code: String,
                             val reason: String,
                             val reqService: String,
                             val reqMethod: String,
                             val connection: Int,
                             val requestInfo: ConnectionState) : ReportEvent() {


    /**
     * getEventName returns this as the event name; equals and hashCode leave it out.
     */
    val tableName = "fl_net_request_result"
    /**
     * This is fixed at null, so the ext param is always an empty string and all instances match on
     * this field in equals and hashCode.
     */
    val ext: String? = null

    // Sampled: reports only when the configured rate beats a random draw in 0..99
    override fun isReportable(): Boolean {
        val scope = BiReportManager.scope
        // nextInt(100) draws from 0 to 99 inclusive. With version 30, draws 0 to 29 pass, which
        // is 30 of 100. A version of 100 or more always reports, and 0 or less never reports.
        return if (scope.limit > Random.nextInt(100)) {
            scope.filter
            url.toString()
            true
        } else {
            false
        }
    }

    override fun getEventName(): String {
        return tableName
    }

    /**
     * Builds a new map on each call, and every value is a String. Fields read through
     * requestInfo.eventHandler or channelInfo use safe calls. When the handler is missing, the
     * keys guarded by elvis become empty strings, and the other keys pass null into
     * booleanToString, longToString and elapsedBetween. A URL with no explicit port has port -1,
     * which is written as an empty string rather than "-1".
     */
    override fun getParams(): Map<String, String> {
        return mapOf(
            "scheme" to url.scheme,
            "host" to url.host,
            "port" to (if (url.port != -1) url.port.toString() else ""),
            "path" to (url.path ?: ""),
            "method" to (requestInfo.eventHandler?.method ?: ""),
            "use_cache" to (requestInfo.eventHandler?.cacheHit.booleanToString()),
            "use_proxy" to (requestInfo.eventHandler?.usingProxy.booleanToString()),
            "ori_host" to (requestInfo.channelInfo?.host ?: ""),
            "backup_key" to (requestInfo.channelInfo?.key ?: ""),
            "backup_map" to (requestInfo.channelInfo?.fields ?: ""),
            "dns_duration" to requestInfo.eventHandler?.dnsStartTime.elapsedBetween(
                requestInfo.eventHandler?.dnsEndTime
            ).longToString(),
            "connect_ip" to (requestInfo.eventHandler?.remoteAddress ?: ""),
            "duration" to startTime.elapsedBetween(endTime).longToString(),
            "result" to result.reportValue,
            "code" to code,
            "reason" to reason,
            "ext" to (ext?:""),
            "req_service" to reqService,
            "req_method" to reqMethod,
            "connection" to connection.toString(),
            "strategy" to
                    (requestInfo.connectionType?.let {
                        // Maps each ConnectionType to the matching ReportStrategy value. This when
                        // has no else branch, so any new ConnectionType constant needs a branch
                        // here before the code compiles. A null connectionType skips the let, and
                        // the strategy becomes "-1".
                        when (it) {
                            ConnectionType.PERSISTENT -> ReportStrategy.PERSISTENT.value
                            ConnectionType.INCONSTANT -> ReportStrategy.INCONSTANT.value
                            ConnectionType.PERSISTENT_PRECEDE -> ReportStrategy.PERSISTENT_PRECEDE.value
                            ConnectionType.INCONSTANT_PRECEDE -> ReportStrategy.INCONSTANT_PRECEDE.value
                        }
                    } ?: -1).toString(),
            "sdk_ver" to "1.3.0",
            "sdk_verc" to sdkVersionCode(),
            "connect_duration" to requestInfo.eventHandler?.connectStartTime.elapsedBetween(requestInfo.eventHandler?.connectEndTime).longToString(),
            "is_reused_connection" to (requestInfo.eventHandler?.reuseConnection.booleanToString()),
            "tls_duration" to requestInfo.eventHandler?.secureConnectStartTime.elapsedBetween(requestInfo.eventHandler?.secureConnectEndTime).longToString(),
            "protocol" to (requestInfo.eventHandler?.protocol ?: ""),
            "request_header_size" to requestInfo.eventHandler?.requestHeadersBytes.longToString(),
            "request_body_size" to requestInfo.eventHandler?.requestBodyBytes.longToString(),
            "response_header_size" to requestInfo.eventHandler?.responseHeadersBytes.longToString(),
            "response_body_size" to requestInfo.eventHandler?.responseBodyBytes.longToString(),
            "is_req_foreground" to (requestInfo.autoSubscribeAudio.booleanToString()),
            "is_resp_foreground" to (requestInfo.autoSubscribeVideo.booleanToString()),
            "is_data_save" to (requestInfo.joined.booleanToString()),
        )
    }

    /**
     * Checks identity first as a shortcut, then compares every constructor property plus ext. An
     * object that is not a NetRequestResultReport is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetRequestResultReport) {
            return false
        }
        return url == other.url &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                result == other.result &&
                code == other.code &&
                reason == other.reason &&
                ext == other.ext &&
                reqService == other.reqService &&
                reqMethod == other.reqMethod &&
                connection == other.connection &&
                requestInfo == other.requestInfo
    }

    /**
     * Folds in the same fields that equals uses, in the same order, and multiplies by 31 before
     * each addition so that field order changes the result. A null ext adds 0, and connection is
     * already an Int, so it is added directly. Reports that are equal therefore always get the
     * same hash.
     */
    override fun hashCode(): Int {
        var hash = url.hashCode()
        hash = hash * 31 + startTime.hashCode()
        hash = hash * 31 + endTime.hashCode()
        hash = hash * 31 + result.hashCode()
        hash = hash * 31 + code.hashCode()
        hash = hash * 31 + reason.hashCode()
        hash = hash * 31 + (ext?.hashCode() ?: 0)
        hash = hash * 31 + reqService.hashCode()
        hash = hash * 31 + reqMethod.hashCode()
        hash = hash * 31 + connection
        hash = hash * 31 + requestInfo.hashCode()
        return hash
    }

    /**
     * Uses ReportEvent's string form and does not list this report's fields.
     */
    override fun toString(): String {
        return super.toString()
    }
}

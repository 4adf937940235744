/*
 * Times each request around the rest of the chain and reports the outcome. Before and after
 * proceed, it copies the foreground state into the autoSubscribe flags of the task's registry
 * entry. It then chooses the persistent or inconstant url and report connection type from the
 * request. On API 24 and above it sets the entry's joined flag from the metered and
 * background-restriction state. If a registry entry exists, it sends a NetRequestResultReport to
 * BiReportManager. The response is returned unchanged.
 */
package net.landevex

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import app.connection.ConnectionRegistry
import app.lifecycle.AppState
import app.net.Interceptor2
import app.net.Response2
import valtalio.NetRequestResultReport
import app.continuation.RealInterceptorChain
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.utils.NetUrl
import com.live.darling.libs.raynet.biz.report.ReportConnType
import com.live.darling.libs.raynet.biz.report.ReportResult
import app.config.BiReportManager

/**
 * 链接信息和上报
 */
class ConnectionReportInterceptor(
    private val application: Application,
) : Interceptor2 {
    override suspend fun intercept(chain: RealInterceptorChain): Response2 {
        val taskId = chain.getTaskId()
        // The registry may have no entry for this task, so the safe call skips the assignment.
        with(ConnectionRegistry.connections[chain.getTaskId()]) {
            this?.autoSubscribeAudio = AppState.isForeground
        }
        // elapsedRealtime is monotonic, and the interval covers every later interceptor as well as
        // the network call.
        val startTime = SystemClock.elapsedRealtime()
        val request = chain.request
        val response = chain.proceed(request)
        val endTime = SystemClock.elapsedRealtime()
        with(ConnectionRegistry.connections[chain.getTaskId()]) {
            this?.autoSubscribeVideo = AppState.isForeground
        }
        val connectionType = request.connectionType
        var url = request.connectionType.let { type ->
            if (type == ConnectionType.PERSISTENT) {
                request.persistentConnectionUrl
            } else {
                request.inconstantConnectionUrl
            }
        }
        val connType = if (connectionType == ConnectionType.PERSISTENT) {
            ReportConnType.PERSISTENT
        } else {
            ReportConnType.INCONSTANT
        }
        // A null url becomes a placeholder NetUrl with "unknow" parts, so the report always has a
        // url.
        var realUrl = url?.let { NetUrl.UrlParser.parse(it) } ?: NetUrl("unknow", "unknow", null, null, emptyMap())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val connection = ConnectionRegistry.connections[taskId]
            // joined is true only when the active network is metered and background data is
            // restricted; below API 24 it is left untouched.
            if (connectivityManager.isActiveNetworkMetered
                && connectivityManager.restrictBackgroundStatus ==
                ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
            ) {
                connection?.joined = true
            } else {
                connection?.joined = false
            }
        }
        // A report is sent only when the task has a registry entry, and a non-null channelInfo url
        // replaces realUrl.
        ConnectionRegistry.connections[chain.getTaskId()]?.run {
            var url = channelInfo?.url
            url?.let { realUrl = NetUrl.UrlParser.parse(it) }
            var code = response.netCode
            var msg = response.netMessage

            // The result is SUCCESS only when netCode is exactly 200, and a null message is
            // reported as an empty reason.
            var report = NetRequestResultReport(
                url = realUrl,
                startTime = startTime,
                endTime = endTime,
                result = if (code == 200) ReportResult.SUCCESS else ReportResult.FAILURE,
                code = code.toString(),
                reason = msg ?: "",
                reqService = request.requestControl.service,
                reqMethod = request.requestControl.method,
                connection = connType.value,
                requestInfo = this
            )
            BiReportManager.report(report)
        }

        return response
    }
}

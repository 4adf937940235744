/*
 * Sets up log uploading to the statistics host and registers the event monitor callbacks.
 * startLogUpload builds a LogConfig from a builder and installs it into the shared LogManager only
 * on the first call. It then registers component, activity lifecycle and network callbacks on an
 * AppEventMonitor. Each registration is guarded by a flag, so it happens once per monitor.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.dalrarel.live.app.aegis.ApiHost
import app.log2.LogConfig
import logmonitor.AppEventMonitor
import logupload.LogManager

object LogUploadInitializer {
    fun startLogUpload(
        realtime: Boolean,
    ) {
        val baseHostString = ApiHost.Statistics.host
        val builder =
            LogConfig.LogConfigBuilder().apply {
                enabled = true
                host = baseHostString
                path = "api/log/addlogs"
                this.realtime = realtime
                retryCount = 10
            }
        // Values are copied from the builder field by field. debug, listener, compressed and
        // paused are fixed here rather than taken from the builder.
        val config = LogConfig()
        config.host = builder.host
        config.path = builder.path
        config.enabled = builder.enabled
        config.realtime = builder.realtime
        config.retryCount = builder.retryCount
        config.batchSize = builder.batchSize
        config.flushIntervalMillis = builder.flushIntervalMillis
        config.params = builder.params
        config.headers = builder.headers
        config.debug = false
        config.listener = null
        config.compressed = false
        config.interceptor = builder.interceptor
        config.paused = false

        // 只有首次初始化时写入配置并唤醒等待配置的上传线程
        val logManager = LogManager.Holder.instance
        // Later calls still build a config but leave the installed one unchanged, so a different
        // realtime value has no effect after the first call.
        if (!LogManager.initialized) {
            logManager.config = config
            LogManager.initialized = true
            LogManager.configReady.open()
        }

        val monitor = AppEventMonitor()
        if (!monitor.callbacksRegistered) {
            monitor.callbacksRegistered = true
            monitor.context.registerComponentCallbacks(monitor)
            // Activity lifecycle callbacks need an Application context; with any other context
            // only component callbacks are registered.
            if (monitor.context is Application) {
                (monitor.context as Application).registerActivityLifecycleCallbacks(monitor)
            }
        }
        if (!monitor.networkCallbackRegistered) {
            monitor.networkCallbackRegistered = true
            // The network callback is registered with a default NetworkRequest, and only when the
            // monitor's context is an Application.
            if (monitor.context is Application) {
                ((monitor.context as Application).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .registerNetworkCallback(NetworkRequest.Builder().build(), monitor.networkCallback)
            }
        }
    }
}

/*
 * Sets up device activation when the app starts: a LaunchConfig.Builder collects the host, the
 * three paths, the app key and two callbacks, and those values are checked and copied field by
 * field into a LaunchConfig. The config then goes to the ActivationManager singleton and to the
 * controller in its stateHolder before startTrack() runs. After tracking starts, activity
 * lifecycle callbacks are registered only when the config has a targetActivity. A network callback
 * is registered only when the controller's context is an Application. A successful device load
 * sets the Firebase Analytics user id, and a successful refresh launches an attribution report.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.text.TextUtils
import android.util.Log
import activation.ActivationLifecycleCallbacks
import app.activation.ActivationManager
import app.activation2.LoggerHolder
import app.device3.DeviceInfo
import app.launch.LaunchConfig
import app.launch.LoadCallback
import app.launch.RefreshCallback
import app.logging.AppLogger
import com.dalrarel.live.app.aegis.ApiHost
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppBootstrap {
    @JvmStatic
    fun initActivation(context: Application) {
        // The builder only gathers values; nothing takes effect until they are copied into the
        // LaunchConfig below.
        val builder = LaunchConfig.Builder()
        val appId = "YOUR_APP_ID"
        builder.run {
            this.context = context
            apiHost = ApiHost.Activation.getHost()
            didPath = "device/get_did2"
            installPath = "device/install2"
            signInPath = "device/signin2"
            enabled = true
            autoPlay = false
            this.appKey = appId
            source = "DEFAULT"
            loadCallback = object : LoadCallback<DeviceInfo> {
                override fun onFailure() {}

                override fun onSuccess(data: DeviceInfo?) {
                    // The user id is set only when both the DeviceInfo and its deviceId are
                    // non-null. An exception from Firebase is caught and logged under the
                    // "StatisticHelper" tag, so the load callback never throws.
                    data?.let { deviceInfo ->
                        deviceInfo.deviceId?.let { id ->
                            runCatching {
                                FirebaseAnalytics.getInstance(androidx.compose.material3.o0_2.i).setUserId(id)
                            }.exceptionOrNull()?.run {
                                AppLogger.instance.warn("StatisticHelper", Log.getStackTraceString(this))
                            }
                        }
                    }
                }
            }
            refreshCallback = object : RefreshCallback<DeviceInfo> {
                override fun onFailure() {}

                override fun onSuccess(data: DeviceInfo?) {
                    // Each successful refresh creates a new MainScope that is never cancelled, so
                    // every refresh starts its own attribution report on the main dispatcher.
                    MainScope().launch {
                        AttributeSyncCoroutine()
                    }
                }
            }
        }

        val config = LaunchConfig()
        // TextUtils.isEmpty treats null the same as "", so a null host or path also throws here,
        // before any config reaches the manager.
        if (TextUtils.isEmpty(builder.apiHost)
            || TextUtils.isEmpty(builder.didPath)
            || TextUtils.isEmpty(builder.installPath)
            || TextUtils.isEmpty(builder.signInPath)
        ) {
            throw IllegalArgumentException(
                "host/path can not be empty! apiHost: " + builder.apiHost +
                        ", getDidPath: " + builder.didPath +
                        ", installPath: " + builder.installPath +
                        ", signInPath: " + builder.signInPath
            )
        }
        // Host and paths end up in title, subtitle, confirmText and cancelText. debugMode,
        // showLoading, showToast, targetActivity and adConfig are fixed here whatever the builder
        // holds.
        config.cacheEnabled = builder.cacheEnabled
        config.title = builder.apiHost
        config.subtitle = builder.didPath
        config.confirmText = builder.installPath
        config.cancelText = builder.signInPath
        config.enabled = builder.enabled
        config.debugMode = false
        config.channel = builder.channel
        config.appKey = builder.appKey
        config.userId = builder.userId
        config.showLoading = false
        config.autoPlay = builder.autoPlay
        config.showToast = false
        config.loadCallback = builder.loadCallback
        config.refreshCallback = builder.refreshCallback
        config.targetActivity = null
        config.source = builder.source
        config.context = builder.context
        config.adConfig = null

        val manager = ActivationManager.getInstance()
        // Both manager and controller get the same config before startTrack(), so the controller starts
        // with it.
        manager.callback = config
        val controller = manager.stateHolder.value
        controller.activationParams = config
        LoggerHolder.getLogger().d("InternalActivationImpl2", "initConfig")
        // startTrack() must follow the two config assignments above so the controller reads the
        // new params.
        controller.startTrack()
        if (config.targetActivity != null) {
            val appContext = androidx.compose.material3.o0_2.i
            if (appContext is Application) {
                appContext.registerActivityLifecycleCallbacks(ActivationLifecycleCallbacks())
            }
        }
        // registerNetworkCallback needs the ACCESS_NETWORK_STATE permission. An empty
        // NetworkRequest.Builder gives the default request.
        if (controller.contextLazy.value is Application) {
            val application = controller.contextLazy.value as Application
            val service = application.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connectivityManager = service as ConnectivityManager
            val build = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(build, controller.networkCallback)
        }
    }
}

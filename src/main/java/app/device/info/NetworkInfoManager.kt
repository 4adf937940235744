/*
 * Collects the common parameters sent with network requests. initConfig stores the NetworkConfig,
 * optionally schedules an upload and starts remote config, then calls fillBaseParams to cache the
 * stable device and app values in cachedParams. commonParams and buildRequestParams copy that
 * cache under the object lock and add per-request values (uuid, net type, activation ids).
 * completionCount counts the steps fillBaseParams finishes, and a delayed check reports one event
 * if it stays short. initConfig must run with a non-null config before fillBaseParams or
 * buildRequestParams, because both dereference networkConfig with !!.
 */
package app.device.info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.compose.foundation.text.selection.n1_2
import app.device.LocaleUtils
import app.runtime.AppRuntime
import app.network3.NetworkConfig
import app.remoteconfig.RemoteConfigInitJob
import app.remoteconfig.RemoteConfigManager
import app.symbols.ApplicationContextHolder
import app.symbols.EventTracker
import app.symbols.ActivationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import handler.ReportManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.locator.ServiceLocator
import platform.AppLogger
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Network Info Manager 网络参数收集
 */
@SuppressLint("StaticFieldLeak") // 使用 Application Context，不会导致内存泄漏
object NetworkInfoManager {

    /**
     * Throws IllegalStateException when the lookup throws or returns null. Kotlin lazy does not
     * cache a thrown exception, so the lookup is retried on the next access.
     */
    val contextLazy: Lazy<Context> = lazy {
        var holder: ApplicationContextHolder? = null
        try {
            var impl = ServiceLocator.get(ApplicationContextHolder::class.java)
            holder = impl
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        if (holder == null) {
            throw IllegalStateException("Need impl " + ApplicationContextHolder::class.java.simpleName + " interface")
        }
        holder.applicationContext
    }

    /**
     * Unlike contextLazy, a failed lookup yields null, and that null is cached for the rest of the
     * process.
     */
    val deviceInfoLazy: Lazy<ActivationProvider?> = lazy {
        var info: ActivationProvider? = null
        try {
            var impl = ServiceLocator.get(ActivationProvider::class.java)
            info = impl
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        info
    }

    val deviceInfo: ActivationProvider? get() = deviceInfoLazy.value

    // 补齐收集的次数
    var catchUpRetryCount: Int = 0

    // 缓存桶值
    var cachedBucket: Int = -1

    /**
     * Filled only by initConfig; requireNetworkConfig and the !! uses depend on it.
     */
    var networkConfig: NetworkConfig? = null
    /**
     * Reset to 0 at the start of each fillBaseParams and raised after each stored step. All 12
     * steps, including bucket, bring it to 12.
     */
    var completionCount: Int = 0
    /**
     * Keeps the incomplete-parameter event to at most one per process.
     */
    var reportedError: Boolean = false

    val appContext: Context get() = contextLazy.value

    // 缓存的参数（静态和相对稳定的参数）
    val cachedParams = HashMap<String, String?>()


    fun initConfig(networkConfig: NetworkConfig?) {
        NetworkInfoManager.networkConfig = networkConfig
        if (!ReportManager.appId.value.isBlank()) {
            val config = requireNetworkConfig()
            if (config.debugEnabled) {
                // connectTimeout is treated as seconds here; 30 becomes a 30000 ms delay.
                ReportManager.scheduleUpload(config.connectTimeout * 1000L)
            }
        }

        if (!RemoteConfigManager.isInitialized) {
            val value = RemoteConfigManager.getRemoteConfigData()
            if (value != null) {
                // The defaults are set once. The init job is launched only when setDefaultsAsync
                // returns non-null.
                if (value.setDefaultsAsync(
                        mapOf<String, Any>(
                            "fl_domain_map" to "{}",
                            "fl_backup_ip_priority" to false
                        )
                    ) != null
                ) {
                    RemoteConfigManager.scope.launch(
                        Dispatchers.IO + RemoteConfigManager.exceptionHandler
                    ) {
                        RemoteConfigInitJob().run(this)
                    }
                    // Set as soon as the job is launched, not when it finishes, so a second
                    // initConfig call skips this block.
                    RemoteConfigManager.isInitialized = true
                }
            }
        }
        fillBaseParams()
        // 1 秒后检查参数是否收集完整，不完整则上报一次
        CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(1L))
            // Fewer than 12 steps after one second means fillBaseParams stopped early or no bucket
            // could be computed.
            if (this@NetworkInfoManager.completionCount < 12 && !this@NetworkInfoManager.reportedError) {
                this@NetworkInfoManager.reportedError = true
                // Throws inside the coroutine if no EventTracker is registered.
                val eventTracker = ServiceLocator.get(EventTracker::class.java)
                if (eventTracker == null) {
                    throw IllegalStateException("Need impl " + EventTracker::class.java.simpleName + " interface")
                }
                val event = (eventTracker as EventTracker).createEvent("net_params_error")
                event.putParam(
                    "count", this@NetworkInfoManager.completionCount.toString()
                )
                event.send()
            }
        }
    }

    @JvmStatic
    fun requireNetworkConfig(): NetworkConfig {
        return this.networkConfig
            ?: throw IllegalStateException("Need Call NetworkManager initNetwork first")
    }

    /**
     * 获取网络公共参数
     */
    val commonParams: HashMap<String, String?>
        get() {
            // Without request hooks the parameters are returned as built. Otherwise the hook calls
            // run in the order onRelease, build, onStart, then onStop before the headers are read.
            val hooks = networkConfig?.requestHooks ?: return buildRequestParams()

            hooks.onRelease()
            val currentParams = buildRequestParams()
            hooks.onStart()

            val hookedParams = hooks.appId
            if (!hookedParams.isNullOrBlank()) {
                // Replaces any existing lan value with the hook's appId when it is non-blank.
                currentParams.put("lan", hookedParams)
            }
            val baseUrl = hooks.baseUrl
            if (!baseUrl.isNullOrBlank()) {
                currentParams.put("reg", baseUrl)
            }

            // Headers go in last, so they overwrite any key of the same name, including lan and
            // reg set above; a header with no value (no user yet) is left out, as a form field can't be null.
            hooks.onStop()
            val headers = hooks.headers
            if (!headers.isNullOrEmpty()) {
                currentParams.putAll(headers.filterValues { it != null })
            }
            return currentParams
        }

    fun buildRequestParams(): HashMap<String, String?> {
        // The snapshot is taken under the same lock that fillBaseParams holds, so a copy never
        // reflects a half-finished refill. Each caller gets its own map to change.
        val result = synchronized(this) {
            // Refills at most three times per process while the cache holds fewer than 12 entries.
            // On Android without a bucket the cache holds 11 entries, so this path runs.
            if (catchUpRetryCount < 3 && cachedParams.size < 12) {
                // 触发补齐收集并统计次数
                catchUpRetryCount++
                fillBaseParams()
            }
            HashMap<String, String?>(cachedParams)
        }
        // A new uuid is generated for every request, so it is never cached.
        result.put("uuid", UUID.randomUUID().toString())
        result.put("net", AppRuntime.netType)

        // 补充 DeviceInfo 动态参数（sid、did、aid 等）
        val deviceInfo = deviceInfo ?: return result
        result.put("sid", deviceInfo.getSid())
        result.put("did", deviceInfo.getDid())
        result.put("aid", deviceInfo.getAid())
        result.put("gaid", deviceInfo.getGaid())
        result.put("cha", deviceInfo.getEntertainChannel())
        result.put("sub", deviceInfo.getEntertainSubChannel())
        result.put("abslot", deviceInfo.getAbSlot())

        // cou 参数：优先使用配置的 environment，否则使用 DeviceInfo 的值
        if (!networkConfig!!.environment.isBlank()) {
            result.put("cou", networkConfig!!.environment)
        } else {
            result.put("cou", deviceInfo.getRegion())
        }

        return result
    }

    @Synchronized
    fun fillBaseParams() {
        // Counting restarts on every refill. If a step throws, the count shows how many steps
        // finished.
        completionCount = 0
        val params = cachedParams
        params.put("anm", networkConfig!!.baseUrl)
        ++completionCount
        val findMaxWindow = appContext
        // Uses n1_2.d when non-blank. Otherwise it calls n1_2.u with the context and reads d
        // again.
        val string = if (!n1_2.d.isBlank()) {
            n1_2.d
        } else {
            n1_2.u(findMaxWindow)
            n1_2.d
        }
        params.put("ver", string)
        ++completionCount
        val findMaxWindow1 = appContext
        var versionCode = n1_2.c
        // Calls n1_2.u only when c is not positive, then reads it again.
        if (versionCode <= 0L) {
            n1_2.u(findMaxWindow1)
            versionCode = n1_2.c
        }
        params.put("verc", versionCode.toString())
        ++completionCount
        params.put("cou", LocaleUtils.getCountryCode(appContext))
        ++completionCount
        params.put("slan", LocaleUtils.getCurrentLocale())
        ++completionCount
        if (AppLogger.isHarmonyOs()) {
            params.put("pf", "harmony")
            // osex is added only on Harmony and has no counter step, so it can make the cache hold
            // 13 entries.
            params.put("osex", AppLogger.getOsExVersion())
        } else {
            params.put("pf", "android")
        }
        ++completionCount
        params.put("os", Build.VERSION.SDK_INT.toString())
        ++completionCount
        params.put("brd", Build.BRAND.trim())
        ++completionCount
        params.put("mod", Build.MODEL.trim())
        ++completionCount
        val findMaxWindow2 = appContext
        var isp: String? = null
        // Any failure to get the telephony service or the operator ends up as an empty isp, not a
        // missing key.
        val safeExec: TelephonyManager? = try {
            findMaxWindow2.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val telephonyManager = safeExec
        if (telephonyManager != null) {
            val operator = try {
                telephonyManager.networkOperator
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val operatorName = operator
            isp = operatorName
        }
        val networkOperator = isp ?: ""
        params.put("isp", networkOperator)
        ++completionCount
        params.put("pkg", appContext.packageName)
        ++completionCount
        // The value is reduced to 0..99 with abs. For example, 1234 gives 34 and -257 gives 57.
        // The sid hash is used only when maxRetries is -1.
        if (networkConfig!!.maxRetries != -1) {
            cachedBucket = abs(networkConfig!!.maxRetries % 100)
        } else if (deviceInfo != null) {
            cachedBucket = abs(deviceInfo!!.getSid().hashCode() % 100)
        }
        // cachedBucket is never reset, so a value from an earlier refill is reused. It stays -1
        // and bucket is omitted only if no value was ever computed.
        if (cachedBucket != -1) {
            params.put("bucket", cachedBucket.toString())
            ++completionCount
        }
    }

}

/*
 * Runs an app's first-run activation: it fetches a device id, sends install and sign-in requests,
 * and reacts to install-referrer results from several attribution sources. startTrack starts
 * services from AppStore's registry, attaches this controller to them as listener, refreshes the
 * stored version and first-open times, and starts an advertising-id fetch. Each referrer result
 * reaches onInstallReferrer, which uses needInstall and isDidMissing to decide on requestInstall
 * and then reports a "pub_dispatch" event. The request methods post NetworkInfoManager's common
 * parameters through HttpApi, store the returned DeviceInfo in ActivationDataReader and notify
 * callbacks from activationParams. Shared state lives in the mutable fields and in
 * EntertainSnsActivation's key-value store.
 */
package activation

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.compose.foundation.text.selection.n1_2
import app.device.info.NetworkInfoManager
import animation.core.SharedUtils
import app.activation.ActivationManager
import app.activation2.ActivationDataReader
import app.activation2.GaidListener
import app.activation2.LoggerHolder
import app.advertising.AdvertisingIdThread
import app.device3.DeviceInfo
import app.device3.DeviceProfile
import app.launch.LaunchConfig
import app.misc.CryptoReportUtils
import app.model.info.ChatItemInfo
import app.service2.ApiProvider
import app.service2.HttpApi
import androidx.compose.material3.o0_2
import app.startup.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.internal.measurement.p8_2
import com.live.darling.libs.nettier.okhttp.NetException
import install.AppStore
import installsource.InstallSourceLog
import installsource.InstallSourceRegistry
import referrer.InstallReferrerListener
import statusbar2.EntertainSnsActivation
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Implements InstallReferrerListener so registry services given `this` in startTrack can deliver
 * results to onInstallReferrer.
 */
class ActivationController : InstallReferrerListener {

    /**
     * Supplies the URL prefix (title), the path for each request (subtitle, confirmText,
     * cancelText), the enabled flag and the load/refresh callbacks; while it is null, startTrack
     * does no tracking work.
     */
    var activationParams: LaunchConfig? = null

    /**
     * Has to be registered with ConnectivityManager elsewhere to fire; each onAvailable may
     * restart the install wait and tracking.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LoggerHolder.getLogger().d(TAG, "network onAvailable, needRequest: $needRequest")
            // lastStartTime is reset by every startTrack, so a burst of callbacks right after a
            // start is ignored: with lastStartTime 10000, a network at 14000 gives 4000 and is
            // skipped, while one at 16000 gives 6000 and proceeds.
            if (needRequest && System.currentTimeMillis() - lastStartTime > 5000) {
                // The wait runs on the IO dispatcher in appScope, while startTrack runs directly
                // on the callback's thread.
                AppInitializer.appScope.launch(Dispatchers.IO) { waitInstallInvoke(this@ActivationController) }
                startTrack()
            }
        }
    }

    val contextLazy = lazy { o0_2.i }

    /**
     * Pre-incremented by each requestInstall call, whatever the entry point, and sent as the
     * attempt number in install track events; retryInstall stops once it reaches 5.
     */
    private var retryCount = 0
    var needTrack: Boolean = false
    var trackStartTime = 0L
    /**
     * Set by startTrack when the stored channel is "(not set)" and the install day equals today in
     * GMT+08; onInstallReferrer then tags events whose count is 60004.
     */
    var sameDayInstall: Boolean = false
    /**
     * Written at the top of every startTrack call, even when activationParams is null, so the
     * network callback's 5000 ms window counts from attempts that did no work.
     */
    var lastStartTime = 0L // 用来避免多次启动

    /**
     * Cleared after the first successful sign-in, so later requestSignIn calls return true without
     * a request; it is held in memory on this instance only.
     */
    var needSignIn = true
    /**
     * Read on the network callback thread and written from IO coroutines; requestInstall sets it
     * back to true on a failed response so a later network can retry.
     */
    @Volatile
    var needRequest = true

    /**
     * All work moves into an IO coroutine; a null info or a null or blank iconUrl ends it with no
     * request and no event.
     */
    override fun onInstallReferrer(info: ChatItemInfo?) {
        AppInitializer.appScope.launch(Dispatchers.IO) {
            val responseStatisticInfo = info ?: return@launch
            val referrer = responseStatisticInfo.iconUrl
            if (referrer == null || referrer.isBlank()) {
                return@launch
            }

            LoggerHolder.getLogger().d(TAG, "dispatch info: ${responseStatisticInfo.title}  ${responseStatisticInfo.count}  ${responseStatisticInfo.iconUrl}")

            val htEntertainChannel = ActivationDataReader.getInstallChannel()
            val localCount = EntertainSnsActivation.INSTANCE.intStore().get(0, "install_who")
            LoggerHolder.getLogger().d(TAG, "dispatch: who - ${responseStatisticInfo.count}, referrer: ${responseStatisticInfo.iconUrl}, installChannel: $htEntertainChannel")
            // A channel counts as installed when the stored install channel is non-blank and not
            // "UNKNOWN" or "DEFAULT", and either the stored install_who is 60001, or the incoming
            // count is none of 60004, 60006, 60007 and the channel is neither "google-play" nor
            // "(not set)". Example: channel "google-play", stored who 0, count 60002 gives
            // hasInstall false.
            val hasInstall = !htEntertainChannel.isBlank() && "UNKNOWN" != htEntertainChannel && "DEFAULT" != htEntertainChannel &&
                (60001 == localCount || (60007 != responseStatisticInfo.count && 60004 != responseStatisticInfo.count && 60006 != responseStatisticInfo.count && "google-play" != htEntertainChannel && "(not set)" != htEntertainChannel))
            // Because && short-circuits, setInstallInfo runs only after the first two checks pass,
            // and it must return true; isDidMissing is checked last, so an install goes out only
            // when a device id is already stored.
            if (!hasInstall && needInstall(this@ActivationController, responseStatisticInfo.title) && ActivationDataReader.instance.setInstallInfo("dispatch_install") && !isDidMissing()) {
                LoggerHolder.getLogger().d(TAG, "ready to getInstallRequest, pub:" + responseStatisticInfo.title + "  cache: " + ActivationDataReader.instance.getEntertainChannel())
                requestInstall("dispatch_install")
            }
            // Forwarded whatever the install decision was.
            activationParams?.adConfig?.onInstallReferrer(responseStatisticInfo)

            // Fields are copied into locals; the local sameDayInstall shadows the field of the
            // same name for the rest of the block.
            val start = trackStartTime
            val sameDayInstall = sameDayInstall
            // install_who is read again here rather than reusing localCount, so after a successful
            // requestInstall the event carries the freshly copied value.
            val map = hashMapOf(
                "channel" to (responseStatisticInfo.title ?: ""),
                "sub_channel" to (responseStatisticInfo.subtitle ?: ""),
                "who" to "${responseStatisticInfo.count}",
                "install_channel" to ActivationDataReader.getInstallChannel(),
                "install_who" to "${EntertainSnsActivation.INSTANCE.intStore().get(0, "install_who")}",
            )
            // trackStartTime stays 0 unless startTrack ran enabled, so duration is left
            // out in that case.
            if (start > 0) {
                map["duration"] = "${System.currentTimeMillis() - start}"
            }
            if (sameDayInstall && responseStatisticInfo.count == 60004) {
                map["object"] = "start_ko_second_time"
            }
            // Sent for every referrer that passed the blank check, whether or not an install
            // request was made.
            CryptoReportUtils.reportEventWithParams("pub_dispatch", map)
        }
    }

    /**
     * Returns true at once when a device id is already stored; otherwise it posts to the host and
     * reports success through the return value and activationParams.loadCallback.
     */
    suspend fun requestDid(): Boolean {
        LoggerHolder.getLogger().d(TAG, "getDidRequest, need: ${isDidMissing()}")
        if (isDidMissing().not()) {
            return true
        }
        // Logs the device id from three sources (method, store, memory) before the request so they
        // can be compared with the response.
        CryptoReportUtils.reportEventWithParams("invoke_get_did_request", hashMapOf(
                "method" to ActivationDataReader.instance.getDid(),
                "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
                "memory" to ActivationDataReader.instance.getMemoryDid(),
            ))
        val loadParams = activationParams
        val s = loadParams?.title
        // The host, then the path. Both parts are nullable, and String?.plus renders a null part as "null".
        // activationParams must be set before any request.
        val host = s + loadParams?.subtitle
        // getOrNull turns any exception from provider lookup or posting into null, so the check
        // below handles thrown and unsuccessful outcomes alike.
        val loadRespRaw = runCatching {
            val api = ApiProvider.getInstance() as HttpApi
            val params = NetworkInfoManager.commonParams
            ActivationManager.getInstance().callback
            api.postFormData(host, params)
        }.onFailure {
            n1_2.reportDidFail("run_catching")
            LoggerHolder.getLogger().d(TAG, "getDidRequest, onResponseFailure msg: ${it.message}")
            activationParams?.loadCallback?.onFailure()
        }.getOrNull()
        // A thrown call, a response with isSuccess false, or one without data all end in a false
        // result.
        if (loadRespRaw == null || loadRespRaw.isSuccess.not() || loadRespRaw.data == null) {
            n1_2.reportDidFail("parse_result")
            LoggerHolder.getLogger().d(TAG, "getDidRequest, onResponseSuccess onFailed")
            activationParams?.loadCallback?.let { callback ->
                NetException("${loadRespRaw?.status}", loadRespRaw?.msg)
                callback.onFailure()
            }
            return false
        }
        LoggerHolder.getLogger().d(TAG, "getDidRequest, onResponseSuccess: ${loadRespRaw.data}")
        val resp = loadRespRaw.data as DeviceInfo?
        CryptoReportUtils.reportEventWithParams("invoke_get_did_response", hashMapOf(
            "new" to "${resp?.deviceId}",
            "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
            "memory" to ActivationDataReader.instance.getMemoryDid(),
        ))
        // The entity is stored before loadCallback.onSuccess runs, so callback code reading
        // ActivationDataReader sees the new id.
        ActivationDataReader.instance.setDidEntity(loadRespRaw.data as DeviceInfo)
        activationParams?.loadCallback?.onSuccess(loadRespRaw.data)
        return true
    }

    /** @param trackStep, 统计用于区分不同的入口*/
    suspend fun requestInstall(trackStep: String) {
        LoggerHolder.getLogger().d(TAG, "getInstallRequest")
        // Pre-increment makes the first attempt report 1; the later track events of this call
        // reuse that number.
        n1_2.reportInstallTrack(++retryCount, "start", trackStep)
        CryptoReportUtils.reportEventWithParams("invoke_install_request", hashMapOf(
            "method" to ActivationDataReader.instance.getDid(),
            "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
            "memory" to ActivationDataReader.instance.getMemoryDid(),
        ))
        val loadParams = activationParams
        val s = loadParams?.title
        // Same host prefix as requestDid, with confirmText as the path.
        val host = s + loadParams?.confirmText
        val loadRespRaw = runCatching {
            val api = ApiProvider.getInstance() as HttpApi
            val params = NetworkInfoManager.commonParams
            ActivationManager.getInstance().callback
            api.postFormDataRaw(host, params)
        }.onFailure {
            n1_2.reportInstallFail("run_catching")
            LoggerHolder.getLogger().d(TAG, "getInstallRequest onResponseFailure: msg - ${it.message}")
            activationParams?.refreshCallback?.onFailure()
            n1_2.reportInstallTrack(retryCount, "response_fail", trackStep)
        }.getOrNull()
        if (loadRespRaw == null || loadRespRaw.isSuccess.not() || loadRespRaw.data == null) {
            n1_2.reportInstallFail("parse_result")
            LoggerHolder.getLogger().d(TAG, "getInstallRequest, onResponseSuccess onFailed")
            activationParams?.refreshCallback?.let { callback ->
                NetException("${loadRespRaw?.status}", loadRespRaw?.msg)
                callback.onFailure()
            }
            n1_2.reportInstallTrack(retryCount, "response_null", trackStep)
            // Re-arms the network callback so the next available network can retry the install.
            needRequest = true
            return
        }
        val abSlot1 = loadRespRaw.data

        val store = ActivationDataReader.instance.getEntertainChannel()
        LoggerHolder.getLogger().d(TAG, "getInstallRequest isSuccess, onResponseSuccess: ${store}")
        // 当获取到 channel 就立刻缓存
        EntertainSnsActivation.INSTANCE.put(ActivationDataReader.instance.getEntertainChannel(), "activation_install_channel")

        // Copies the stored "who" value into "install_who", which onInstallReferrer compares with
        // 60001 when deciding hasInstall.
        val innerInstallInfo = EntertainSnsActivation.INSTANCE.intStore().get(0, "who")
        EntertainSnsActivation.INSTANCE.put(innerInstallInfo, "install_who")

        val abSlotEntity = abSlot1 as DeviceInfo
        ActivationDataReader.instance.setDidEntity(abSlotEntity)

        // refreshCallback is told after the entity has been stored.
        activationParams?.refreshCallback?.onSuccess(loadRespRaw.data)

        val resp = loadRespRaw.data as DeviceInfo?
        val context = o0_2.i
        // 安装来源包名，取到后缓存
        val storeFrom = try {
            if (SharedUtils.installerPackage.isNotEmpty()) {
                SharedUtils.installerPackage
            } else {
                val packageName = context.packageName
                val packageManager = context.packageManager
                var installer: String? = null
                // getInstallSourceInfo exists from API 30 (R); when it is unavailable or yields
                // null, the older getInstallerPackageName is tried.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installer = packageManager.getInstallSourceInfo(packageName).installingPackageName
                }
                if (installer == null) {
                    installer = packageManager.getInstallerPackageName(packageName)
                }
                // A null installer is cached as "", which the isNotEmpty check treats as not
                // cached, so the lookup repeats next time; NameNotFoundException also gives "" but
                // caches nothing.
                SharedUtils.installerPackage = installer ?: ""
                installer ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        CryptoReportUtils.reportEventWithParams("invoke_install_response", hashMapOf(
                "new" to "${resp?.deviceId}",
                "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
                "memory" to ActivationDataReader.instance.getMemoryDid(),
                "store_from" to storeFrom,
            ))

        // Reaching here marks the attempt numbered retryCount as successful.
        n1_2.reportInstallTrack(retryCount, "suc", trackStep)
    }

    suspend fun requestSignIn(): Boolean {
        LoggerHolder.getLogger().d(TAG, "getSignInRequest, need: ${needSignIn}")
        // needSignIn stays true after any failure, so the next call retries; failures notify no
        // callback and only return false.
        if (needSignIn.not()) {
            return true
        }
        CryptoReportUtils.reportEventWithParams("invoke_sign_in_request", hashMapOf(
            "method" to ActivationDataReader.instance.getDid(),
            "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
            "memory" to ActivationDataReader.instance.getMemoryDid(),
        ))
        val loadParams = activationParams
        val s = loadParams?.title
        val host = s + loadParams?.cancelText
        val loadRespRaw = runCatching {
            val api = ApiProvider.getInstance() as HttpApi
            val params = NetworkInfoManager.commonParams
            ActivationManager.getInstance().callback
            api.postFormDataDetail(host, params)
        }.onFailure {
            n1_2.reportSignInFail("run_catching")
            LoggerHolder.getLogger().d(TAG, "getSignInRequest, onResponseFailure msg: ${it.message}")
        }.getOrNull()
        if (loadRespRaw == null || loadRespRaw.isSuccess.not() || loadRespRaw.data == null) {
            n1_2.reportSignInFail("parse_result")
            LoggerHolder.getLogger().d(TAG, "getSignInRequest onResponseSuccess: fail")
            return false
        }
        LoggerHolder.getLogger().d(TAG, "getSignInRequest onResponseSuccess: success: ${loadRespRaw.data}")
        needSignIn = false

        // resp may be null after this cast; the event then records "null" as the new id.
        val resp = loadRespRaw.data as DeviceInfo?
        val context = o0_2.i
        // 安装来源包名，取到后缓存
        val storeFrom = try {
            if (SharedUtils.installerPackage.isNotEmpty()) {
                SharedUtils.installerPackage
            } else {
                val packageName = context.packageName
                val packageManager = context.packageManager
                var installer: String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installer = packageManager.getInstallSourceInfo(packageName).installingPackageName
                }
                if (installer == null) {
                    installer = packageManager.getInstallerPackageName(packageName)
                }
                SharedUtils.installerPackage = installer ?: ""
                installer ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        CryptoReportUtils.reportEventWithParams("invoke_sign_in_response", hashMapOf(
            "new" to "${resp?.deviceId}",
            "mmkv" to "${EntertainSnsActivation.INSTANCE.get("entertain_sns_did", null)}",
            "memory" to ActivationDataReader.instance.getMemoryDid(),
            "store_from" to storeFrom,
        ))

        ActivationDataReader.instance.setDidEntity(loadRespRaw.data as DeviceInfo)
        // The same response is read as DeviceProfile; a null or blank country leaves the stored
        // "ipcountry" unchanged.
        val country = (loadRespRaw.data as DeviceProfile?)?.country
        LoggerHolder.getLogger().d("ActivationDataReader", "setIpCountry: $country")
        if (!country.isNullOrBlank()) {
            EntertainSnsActivation.INSTANCE.put(country, "ipcountry")
        }
        // A reinstall flag of 1 triggers another install request, awaited before sign-in returns
        // true.
        if ((loadRespRaw.data as DeviceProfile?)?.reinstall == 1) {
            retryInstall()
        }
        return true
    }

    /**
     * Caps install attempts: with retryCount at 4, requestInstall raises it to 5 and later calls
     * do nothing. Dispatch-triggered installs count toward the same cap.
     */
    suspend fun retryInstall() {
        if (retryCount < 5) {
            LoggerHolder.getLogger().d(TAG, "reInstall")
            requestInstall("re_install")
        }
    }

    // 开启下载统计流程
    fun startTrack() {
        lastStartTime = System.currentTimeMillis()
        val loadParams = activationParams
        // With no activationParams nothing else runs, though lastStartTime is already updated.
        if (loadParams != null) {
            LoggerHolder.getLogger().d(TAG, "startTrack")

            // The whole tracking setup runs only when the config is enabled.
            if (loadParams.enabled) {
                needTrack = true
                trackStartTime = System.currentTimeMillis()
                // Storage and data services are started before any listener is attached.
                val registry = AppStore.instance.registry
                registry.storageService?.start()
                registry.dataService?.start()
                // With no stored channel, the primary service is attached first; the other
                // services are attached only when InstallSourceRegistry.readResult gives null for
                // it.
                if (ActivationDataReader.getInstallChannel().isBlank()) {
                    InstallSourceLog.logger.d("InternalInstallImpl", "start: dispatcher: $this,"
                            + " walle: ${registry.primaryService},"
                            + " kochava: ${registry.storageService},"
                            + "adjust:${registry.dataService}"
                            + " huawei: ${registry.trackService},"
                            + " gp: ${registry.keyService},"
                            + " aflyer: ${registry.networkService}")

                    registry.primaryService?.attach(this)
                    if (InstallSourceRegistry.readResult(registry.primaryService) == null) {
                        registry.networkService?.attach(this)
                        registry.dataService?.attach(this)
                        registry.storageService?.attach(this)
                        registry.trackService?.attach(this)
                        registry.keyService?.attach(this)
                        registry.deviceService?.attach(this)
                    }
                } else {
                    // Compares day strings (yyyy-MM-dd) in GMT+08, not elapsed time: an install at
                    // 23:30 and a start at 00:10 the next day differ, so the flag stays false even
                    // 40 minutes apart.
                    val sameDayInstall = "(not set)" == ActivationDataReader.getInstallChannel() && SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("GMT+08")
                    }.format(ActivationDataReader.getInstallTime()).equals(SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("GMT+08")
                    }.format(System.currentTimeMillis()), true)
                    if (sameDayInstall) {
                        this.sameDayInstall = true
                        val registry = AppStore.instance.registry
                        // Only these three services are attached in the same-day case.
                        registry.networkService?.attach(this)
                        registry.storageService?.attach(this)
                        registry.dataService?.attach(this)
                    }
                }
                val instance = ActivationDataReader.instance
                instance.getSid()
                val currentVersion = instance.getLastVersion()
                instance.lastVersion = currentVersion
                // Uses the in-memory current version, or falls back to the stored "curver" and
                // caches it.
                val abSlot1 = if (!instance.abSlotCache.isBlank()) {
                    instance.abSlotCache
                } else {
                    val store = EntertainSnsActivation.INSTANCE
                    val abSlot = store.get("curver", "") ?: ""
                    instance.abSlotCache = abSlot
                    abSlot
                }
                instance.abSlotCache = abSlot1
                val markers = instance.contextLazy.value
                val versionCode1 = if (!n1_2.d.isBlank()) {
                     n1_2.d
                } else {
                    try {
                        val packageInfo = markers.packageManager.getPackageInfo(markers.packageName, 16384)
                        if (packageInfo != null) {
                            n1_2.d = packageInfo.versionName
                            n1_2.c = when {
                                // longVersionCode exists from API 28 (P); older releases give the
                                // int versionCode widened to Long. Any exception is printed and
                                // the cached name is used as is.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageInfo.longVersionCode
                                else -> packageInfo.versionCode.toLong()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    n1_2.d
                }
                // 记录版本号变化
                when {
                    instance.lastVersion.isNullOrBlank() -> {
                        instance.lastVersion = versionCode1
                        val store = EntertainSnsActivation.INSTANCE
                        store.put(versionCode1, "lastver")
                        store.put(versionCode1, "curver")
                    }
                    instance.abSlotCache != versionCode1 -> {
                        instance.lastVersion = instance.abSlotCache
                        val lastVersion = instance.lastVersion
                        instance.abSlotCache = versionCode1
                        val store = EntertainSnsActivation.INSTANCE
                        store.put(lastVersion, "lastver")
                        store.put(instance.abSlotCache, "curver")
                        instance.installInfoSet = true
                    }
                }

                val installTime1 = ActivationDataReader.getInstallTime()
                LoggerHolder.getLogger().d("ActivationDataReader", "initInstallTime pre: $installTime1")
                // An install time of zero or less is replaced by the current time under
                // "insttime".
                if (installTime1 <= 0) {
                    val post = System.currentTimeMillis()
                    LoggerHolder.getLogger().d("ActivationDataReader", "initInstallTime post: $post")
                    EntertainSnsActivation.INSTANCE.put(post, "insttime")
                }
                // Memory wins over the stored "fstopen", whose default -1 means never stored.
                instance.installTimeCache = if (instance.installTimeCache > 0) instance.installTimeCache else EntertainSnsActivation.INSTANCE.get("fstopen", -1L)
                if (instance.installTimeCache > 0) {
                    // After an update, the first-open time restarts at now.
                    if (instance.installInfoSet) {
                        instance.installTimeCache = System.currentTimeMillis()
                        EntertainSnsActivation.INSTANCE.put(instance.installTimeCache, "fstopen")
                    }
                } else {
                    // Without a first-open time, the install time is used when positive, else now,
                    // and the result is persisted.
                    val installTime2 = ActivationDataReader.getInstallTime()
                    instance.installTimeCache = if (installTime2 > 0) installTime2 else System.currentTimeMillis()
                    EntertainSnsActivation.INSTANCE.put(instance.installTimeCache, "fstopen")
                }
                // The advertising-id fetch runs on its own thread and reports to a GaidListener
                // bound to this reader instance.
                val startAdvertisingIdFetch = AdvertisingIdThread()
                startAdvertisingIdFetch.callback = GaidListener(instance)
                startAdvertisingIdFetch.start()
            }
        }
    }

    companion object {

        private const val TAG = "InternalActivationImpl2"

        /**
         * Order decides the result: after an update it returns true; a blank stored channel gives
         * true; a null, blank or "UNKNOWN" new channel gives false; otherwise it is true only when
         * the channels differ, so stored "google-play" with new "(not set)" returns true. The
         * controller argument is not read.
         */
        fun needInstall(controller: ActivationController, newChannel: String?): Boolean {
            return when {
                ActivationDataReader.instance.installInfoSet -> {
                    LoggerHolder.getLogger().d(TAG, "needInstall: firstOpenAfterUpdate - true")
                    true
                }
                else -> {
                    val hasInstalledChannel = ActivationDataReader.getInstallChannel()
                    when {
                        hasInstalledChannel.isBlank() -> {
                            LoggerHolder.getLogger().d(TAG, "needInstall: installedChannel is empty")
                            true
                        }
                        newChannel == null || newChannel.isBlank() || "UNKNOWN" == newChannel -> {
                            LoggerHolder.getLogger().d(TAG, "needInstall: newChannel - $newChannel")
                            false
                        }
                        else -> {
                            when {
                                hasInstalledChannel == newChannel -> {
                                    LoggerHolder.getLogger().d(TAG, "needInstall: hasInstalledChannel - $hasInstalledChannel, newChannel - $newChannel")
                                    false
                                }
                                else -> true
                            }
                        }
                    }
                }
            }
        }

        /**
         * The result depends solely on whether the stored "entertain_sns_did" value is null or
         * blank; the other stored fields fill the DeviceInfo but are not checked.
         */
        fun isDidMissing(): Boolean {
            val instance = ActivationDataReader.instance
            val store1 = EntertainSnsActivation.INSTANCE
            val did1 = store1.get("entertain_sns_did", "")
            val abSlotEntity = when {
                did1 == null || did1.isBlank() -> null
                else -> {
                    DeviceInfo(did1, store1.get("did_gen_time", 0L), store1.get("insttime", 0L), store1.get("abslot", "") ?: "")
                }
            }
            return abSlotEntity == null
        }

    }

}

/*
 * Holds cloud config entries keyed by name and keeps them current. fetch starts a one-time load on
 * the shared executor. refresh posts the held key versions to the configured url, and
 * ConfigResponseHandler hands the answer to ConfigUpdateTask while ready is set. contentObserver
 * feeds stored response bytes to the same task. configs and cache are read and changed under lock,
 * and getValue waits on readyCondition while ready is false.
 */
package app.config3

import android.database.ContentObserver
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.l1_2
import app.cloudconfig.CloudConfig
import app.cloudconfig.LoggerFacade
import app.concurrent.ThreadHolder
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.observe.ConfigListener
import app.observe.ConfigObserver
import app.symbols.ApplicationContextHolder
import app.syviren.GetConfigReq
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.publish.ContentType
import com.live.darling.libs.raynet.base.publish.HttpMethod
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ConfigManager {

    /**
     * Read without the lock from the main-looper observer, from response handling and from
     * getValue.
     */
    @Volatile
    @JvmField
    var ready = false

    @JvmField
    var settings: ConfigSettings? = null

    @JvmField
    var pendingTask: PeriodicTask? = null

    @JvmField
    var started = false

    @JvmField
    var updating = false

    /**
     * Resolved on first use; it throws IllegalStateException when the ServiceLocator has no
     * ApplicationContextHolder. configService below follows the same rule for RequestApi.
     */
    @JvmField
    val context: Lazy<android.content.Context> = lazy {
        val impl = ServiceLocator.get(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException(
                l1_2.c(ApplicationContextHolder::class.java, StringBuilder("Need impl "), " interface")
            )
        (impl as ApplicationContextHolder).applicationContext
    }

    private val configService by lazy {
        val impl = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException(
                l1_2.c(RequestApi::class.java, StringBuilder("Need impl "), " interface")
            )
        impl as RequestApi
    }

    @JvmField
    val listeners = ArrayList<ConfigListener>()

    @JvmField
    val observersByKey: Lazy<HashMap<String, ArrayList<ConfigObserver>>> = lazy {
        HashMap<String, ArrayList<ConfigObserver>>()
    }

    @JvmField
    val cache = HashMap<Any, Any?>()

    @JvmField
    val configs = LinkedHashMap<String, CachedConfig>()

    @JvmField
    val jsonSerializer = com.google.gson.Gson()

    @JvmField
    val lock = ReentrantLock()

    /**
     * onChange runs on the main looper. The stored "config_rsp" bytes are applied on the executor
     * only once ready is true, with false as the task's flag, where ConfigResponseHandler passes
     * true.
     */
    @JvmField
    val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            LoggerFacade.d(TAG, "contentObserver, onChange")

            val response = CloudConfig.getBytes("config_rsp", null)
            if (response != null && ready) {
                val task = ConfigUpdateTask(response, this@ConfigManager, false)
                try {
                    ThreadHolder.executor.execute(task)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    @JvmField
    val readyCondition = ConditionVariable()

    fun getValue(key: String): CachedConfig {
        if (!ready)
            // block returns at once if readyCondition is already open; otherwise it waits with no
            // timeout.
            readyCondition.block()
        lock.withLock {
            // An unknown key gets a fresh CachedConfig(0), which is not stored in configs.
            return configs.getOrElse(key) {
                CachedConfig(0)
            }
        }
    }

    fun getListeners(): ArrayList<ConfigListener> {
        return listeners
    }

    /** The signed-in user changed: the periodic refresh runs again now. */
    fun onUserChanged() {
        val task = pendingTask ?: return
        // Removing first keeps an already queued run from happening twice. post then runs the task
        // on the next main-loop turn instead of at its scheduled time.
        PeriodicTask.mainHandler.removeCallbacks(task)
        PeriodicTask.mainHandler.post(task)
    }

    /** A changed key's decoded value is read again on its next use. */
    fun onKeyChanged(key: String) {
        lock.withLock { cache.remove(key) }
    }

    fun fetch(listener: ConfigSettings) {
        // Once ready is true, calls do nothing and the earlier settings stay. Before that, each
        // call replaces settings and starts another ConfigFetchTask.
        if (ready)
            return

        this@ConfigManager.settings = listener
        val task = ConfigFetchTask(this@ConfigManager)
        try {
            ThreadHolder.executor.execute(task)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The periodic refresh (PeriodicTask, on the config executor): asks the config url for what
     * changed since the held key versions; ConfigResponseHandler applies the answer.
     */
    fun refresh() {
        // Does nothing until fetch has stored settings whose url is non-null.
        val url = settings?.url ?: return
        // The versions are copied under the lock, so the request is built and sent without holding
        // it. A config whose keyVersion is 3 sends its key mapped to 3.
        val versions = lock.withLock { configs.mapValues { it.value.keyVersion } }
        configService.sendHttp(
            token = url,
            url = url,
            reason = RPCReason.RPC_REASON_NONE.value,
            extension = null,
            method = HttpMethod.POST,
            query = null,
            body = GetConfigReq(key_versions = versions, pb = true).encode(),
            type = ConnectionType.INCONSTANT,
            contentType = ContentType.PROTOBUF,
            timeout = null,
            priority = Priority.MIDDLE,
            tag = "",
            responseHandler = ConfigResponseHandler(this, System.currentTimeMillis()),
        )
    }

    fun notifyObservers(code: Int, message: String?) {
        // toList copies the listeners, so a listener that adds or removes listeners inside onFail
        // does not disturb this loop.
        getListeners().toList().forEach { it.onFail(code, message) }
    }

    companion object {
        private const val TAG = "cloud-config-v2:ConfigManager"
    }
}

package app.config3

import android.database.ContentObserver
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.j1_2
import androidx.appcompat.widget.l1_2
import app.cloudconfig.CloudConfig
import app.cloudconfig.LoggerFacade
import app.concurrent.ThreadHolder
import app.locator.ServiceLocator
import app.network4.RequestApi
import app.observer.ConfigObserver
import app.symbols.ApplicationContextHolder
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds the config values. Readers block in getValue until ready is set, and values is only
 * touched under lock.
 */
internal class ConfigManager {

    /**
     * Volatile because getValue reads it on any thread without taking the lock.
     */
    @Volatile
    @JvmField
    var ready = false

    @JvmField
    var listener: ConfigSettings? = null

    @JvmField
    var configData: PeriodicTask? = null

    @JvmField
    var pending = false

    @JvmField
    var updating = false

    private val appContext by lazy {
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

    private val observers by lazy {
        ArrayList<ConfigObserver>()
    }

    private val valueCache by lazy {
        HashMap<Any, Any?>()
    }

    private val values = LinkedHashMap<String, CachedConfig>()

    private val gson = com.google.gson.Gson()

    private val lock = ReentrantLock()

    /**
     * Runs on the main looper, so parsing is handed to the executor. Changes that arrive before
     * ready, or with no stored config_rsp, are dropped.
     */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            LoggerFacade.debug(TAG, "contentObserver, onChange")

            val response = CloudConfig.getStorage().getBytes("config_rsp", null)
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

    private val readyCondition = ConditionVariable()

    /**
     * Blocks the caller until ready. A missing key gives a fresh CachedConfig(0) that is never
     * stored, so the result is never null.
     */
    fun getValue(key: String): CachedConfig {
        if (!ready)
            readyCondition.block()
        lock.withLock {
            return values.getOrElse(key) {
                CachedConfig(0)
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getObservers(): ArrayList<ConfigObserver> {
        return observers
    }

    /**
     * Does nothing once ready. Each call before then replaces listener and schedules another task.
     */
    fun fetch(listener: ConfigSettings) {
        if (ready)
            return

        this@ConfigManager.listener = listener
        val task = j1_2(this@ConfigManager, 6)
        try {
            ThreadHolder.executor.execute(task)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyObservers(code: Int, message: String?) {
        // Iterates a snapshot, so an observer may remove itself inside onFailure without a
        // ConcurrentModificationException.
        getObservers().toList().forEach { it.onFailure(code, message) }
    }

    companion object {
        private const val TAG = "cloud-config-v2:ConfigManager"
    }
}

/*
 * Sends log calls to a Logger2 implementation that is looked up from ServiceLocator the first time
 * any logging method runs, and sets up the log writers. Each logging method, including the
 * convenience wrappers, goes through the lazy `logger` property. `setup` builds a CacheConfig,
 * gives it to the LogManager singleton, and then creates and starts the file writer and the
 * encrypted writer, each only if its config flag is set. A Logger2 implementation must be
 * registered before the first log call or before `setup`, or an IllegalStateException is thrown.
 */
package app.logging

import android.os.Process
import androidx.compose.material3.o0_2
import cache.config.CacheConfig
import com.google.android.gms.internal.location.c_2
import java.io.File
import java.util.TimeZone
import logmanager.LogManager
import logwriter.LogFileWriter
import logwriter.LogWriter
import app.locator.ServiceLocator

object AppLogger : Logger2 {

    @JvmField
    val instance: AppLogger = this

    private val logDir: File? = o0_2.i.getExternalFilesDir(null)

    /**
     * Resolved on first access and then reused. If the lookup returns null, the exception means
     * the lazy value stays uninitialised, so the next access tries the lookup again.
     */
    val logger: app.logging.Logger2 by lazy(
        LazyLogger
    )
    private object LazyLogger : Function0<app.logging.Logger2> {
        override fun invoke(): app.logging.Logger2 {
            return ServiceLocator.get(app.logging.Logger2::class.java)
                ?: throw IllegalStateException("Need impl ${app.logging.Logger2::class.java} interface")
        }
    }

    override fun d(tag: String, msg: String) = logger.d(tag, msg)
    override fun i(tag: String, msg: String) = logger.i(tag, msg)
    override fun w(tag: String, msg: String) = logger.w(tag, msg)
    override fun e(tag: String, msg: String) = logger.e(tag, msg)
    override fun e(tag: String, msg: String, throwable: Throwable) = logger.e(tag, msg, throwable)
    override fun v(tag: String, msg: String) = logger.v(tag, msg)

    fun error(tag: String, msg: String) {
        logger.e(tag, msg)
    }

    /**
     * Writes two separate error entries: the message first, then the full stack trace as text. It
     * does not use the three-argument `e` overload.
     */
    fun errorWithThrowable(tag: String,
        msg: String,
        throwable: Throwable) {
        logger.e(tag, msg)
        logThrowable(tag, throwable)
    }

    fun logThrowable(tag: String, throwable: Throwable) {
        logger.e(tag, throwable.stackTraceToString())
    }

    /**
     * A null message is logged as an empty string. `info` below does the same.
     */
    override fun log(tag: String, msg: String?) {
        logger.d(tag, msg ?: "")
    }

    fun info(tag: String, msg: String?) {
        logger.i(tag, msg ?: "")
    }

    fun warn(tag: String, msg: String) {
        logger.w(tag, msg)
    }

    /** Logs a reported issue (e.g. an oversized image) with its parameters. */
    fun report(tag: String, msg: String, params: Map<String, Any?>) {
        logger.w(tag, "$msg $params")
    }

    fun setup(debug: Boolean) {
        // If logDir is null, Kotlin's nullable toString gives the text "null", so the path starts
        // with "null" followed by the separator.
        val logResDir =
            this.logDir.toString() + File.separator + "log"
        val cc = CacheConfig(CacheConfig.Builder().apply {
            strictMode = true
            debugMode = true
            // The debug flag only affects the version: 2 for debug and 3 otherwise.
            version = if (debug) 2 else 3
            cacheName = logResDir
            cachePath = "app.log"
        })

        val lm = LogManager.getInstance()
        lm.config = cc
        c_2.logEnabled = cc.logEnabled

        // Each writer is stored on the LogManager before it is initialised or started, and it is
        // only resolved when its flag is set.
        if (cc.enabled) {
            val fileWriter = resolveImpl<LogFileWriter>()
            lm.fileWriter = fileWriter
            fileWriter.initialize(cc.maxItems, cc.name, cc.path, cc.maxSizeBytes)
        }

        if (cc.encrypted) {
            val writer = resolveImpl<LogWriter>()
            lm.writer = writer
            writer.start()
        }

        // The flag guard means the start banner with timezone and pid is written only while
        // LoggingFlags.enabled is still false, so a repeated `setup` does not write it again.
        if(!Logger2.LoggingFlags.enabled) {
            Logger2.LoggingFlags.enabled = true
            val time = TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT)
            logger.i("Logger", ">>>>> Start Log, Timezone: ${time} Pid:${Process.myPid()} <<<<<")
        }

    }

    // Takes the cached implementation of T, else instantiates the registered class and caches it.
    private inline fun <reified T : Any> resolveImpl(): T {
        // A lookup that throws is printed and treated as missing, so both a throwing lookup and a
        // null result end in the same IllegalStateException.
        val impl: T? = try {
            var found = ServiceLocator.get(T::class.java)
            found
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        return impl ?: throw IllegalStateException("Need impl ${T::class.java} interface")
    }
}

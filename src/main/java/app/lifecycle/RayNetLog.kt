/*
 * Forwards tagged log calls to a Logger implementation looked up from ServiceLocator, adding a
 * prefix to tags while p8_2.a is true.
 */
package app.lifecycle

import com.google.android.gms.internal.measurement.p8_2
import app.locator.ServiceLocator
import log.Logger

object RayNetLog {

    /**
     * Resolved on the first log call. If the lookup throws or yields null, an
     * IllegalStateException is raised. Kotlin's lazy stays uninitialized after a failure, so the
     * next call tries the lookup again.
     */
    private val logger = lazy {
        var impl: Logger? = null
        try {
            var service = ServiceLocator.get(Logger::class.java)
            impl = service
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        impl ?: throw IllegalStateException("Need impl ${Logger::class.java} interface")
    }

    private val logImpl: Logger
        get() = logger.value

    fun debug(tag: String?, msg: String?) {
        logImpl.d(withPrefix(tag), msg)
    }

    fun info(tag: String?, msg: String?) {
        logImpl.i(withPrefix(tag), msg)
    }

    fun warn(tag: String?, msg: String?) {
        logImpl.w(withPrefix(tag), msg)
    }

    // The "[RayNet]" prefix is only added while the flag is set
    private fun withPrefix(tag: String?): String? {
        return if (p8_2.a) {
            "[RayNet]${tag ?: ""}"
        } else {
            tag
        }
    }

    fun error(tag: String?, msg: String?) {
        logImpl.e(withPrefix(tag), msg)
    }

    fun errorThrowable(tag: String?, msg: String?, tr: Throwable?) {
        logImpl.e(withPrefix(tag), msg, tr)
    }
}

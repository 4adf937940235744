/*
 * Forwards each Logger2 call to an implementation fetched from ServiceLocator on first use. A
 * failed or null lookup prints the stack trace and throws IllegalStateException. Because a lazy
 * initializer that throws is not cached, the lookup is retried on the next log call. Info messages
 * additionally check the debuggable flag of the application context obtained from
 * ApplicationContextHolder.
 */
package app.logging2

import android.content.pm.ApplicationInfo
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import app.logging.Logger2

internal object LoggerProxy : Logger2 {
    val logImpl: Logger2 by lazy {
        runCatching {
            ServiceLocator.get(Logger2::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()  ?: throw IllegalStateException("Need impl ${Logger2::class.java} interface")
    }
    override fun d(tag: String, msg: String) {
        logImpl.d(tag, msg)
    }
    private val contextLazy by lazy {
        (runCatching {
            ServiceLocator.get(ApplicationContextHolder::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull() ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java} interface")).applicationContext
    }
    // Info messages are only forwarded in debuggable builds
    override fun i(tag: String, msg: String) {
        // The infix and binds tighter than !=, so this tests only the FLAG_DEBUGGABLE bit. The
        // context lookup happens on the first info call.
        if(0 != contextLazy.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE){
            logImpl.i(tag, msg)
        }
    }

    override fun v(tag: String, msg: String) {
        logImpl.v(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        logImpl.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        logImpl.e(tag, msg)
    }

    override fun e(tag: String, msg: String, tr: Throwable) {
        logImpl.e(tag, msg, tr)
    }
}

/*
 * Sends every logging call to a Logger2 implementation that is looked up from the service locator
 * on first use, so callers can log through one static object.
 */
package app.cloudconfig

import app.locator.ServiceLocator
import app.logging.Logger2

object LoggerFacade : Logger2 {
    /**
     * Found once and then cached; if no Logger2 is registered, the first log call throws
     * IllegalStateException, and Kotlin's default lazy tries the lookup again on the next access.
     */
    private val loggerLazy: Lazy<Logger2> = lazy {
        val impl = ServiceLocator.get(Logger2::class.java)
            ?: throw IllegalStateException("Need impl ${Logger2::class.java.name} interface")
        impl
    }

    fun getDelegate(): Logger2 = loggerLazy.value


    override fun v(tag: String, msg: String) {
        getDelegate().v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        getDelegate().d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        getDelegate().i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        getDelegate().w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        getDelegate().e(tag, msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable) {
        getDelegate().e(tag, msg, throwable)
    }

}

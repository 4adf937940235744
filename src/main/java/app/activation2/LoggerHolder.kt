/*
 * Resolves one Logger2 through ServiceLocator on first use and returns it afterwards; with no
 * implementation registered it throws IllegalStateException, and resolution is retried on the next
 * call.
 */
package app.activation2

import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.logging.Logger2

internal object LoggerHolder {

    private val lazyLogger: Lazy<Logger2> = lazy {
        var logger: Logger2? = null
        try {
            var impl = ServiceLocator.get(Logger2::class.java)
            logger = impl
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (logger == null) {
            throw IllegalStateException(l1_2.c(Logger2::class.java, StringBuilder("Need impl "), " interface"))
        }
        logger
    }

    @JvmStatic
    fun getLogger(): Logger2 {
        return lazyLogger.value
    }

}

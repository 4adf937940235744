/*
 * Gets a Logger2 from ServiceLocator. If the lookup throws, it prints the stack trace and returns
 * null.
 */
package app.jsbridge

import app.logging.Logger2
import app.locator.ServiceLocator

internal object LoggerProvider : () -> Logger2? {
    override fun invoke(): Logger2? {
        return try {
            var logger = ServiceLocator.get(Logger2::class.java)
            logger
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }
}

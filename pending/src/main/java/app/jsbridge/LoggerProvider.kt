package app.jsbridge

import app.logging.Logger2
import app.locator.ServiceLocator

internal object LoggerProvider : () -> Logger2? {
    override fun invoke(): Logger2? {
        // The cache is tried first; otherwise the registered class is instantiated through its
        // no-arg constructor and cached. Any failure returns null, so callers skip logging.
        return try {
            val locator = ServiceLocator
            var logger = locator.cache?.get(Logger2::class.java) as? Logger2
            if (logger == null) {
                val clazz = locator.implementations.get(Logger2::class.java) as Class<*>?
                logger = clazz?.newInstance() as? Logger2
                if (logger != null) {
                    locator.cache?.put(Logger2::class.java, logger)
                }
            }
            logger
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }
}

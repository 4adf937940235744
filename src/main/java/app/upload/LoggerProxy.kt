/*
 * Forwards every Logger2 call to an implementation that is looked up once through ServiceLocator.
 * It uses the cached instance if there is one; otherwise it creates an instance of the registered
 * class and caches it. If neither step yields a Logger2, the first logging call throws
 * IllegalStateException. Kotlin's lazy does not store a failed initialization, so each later call
 * tries the lookup again.
 */
package app.upload

import android.content.Context
import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import app.logging.Logger2

internal object LoggerProxy : Logger2 {

    /**
     * lazy uses synchronized mode by default, so concurrent first calls run the loader one at a
     * time and get the same implementation.
     */
    val implLazy: Lazy<Logger2> = lazy(LoggerImplLoader)

    /**
     * Resolves an ApplicationContextHolder with the same cache-then-registry order and yields its
     * application context, only on first access.
     */
    private val contextImplLazy = lazy(ContextImplLoader)

    val impl: Logger2
        get() = implLazy.value

    override fun v(tag: String, msg: String) {
        impl.v(tag, msg)
    }

    override fun d(tag: String, msg: String) {
        impl.d(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        impl.i(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        impl.w(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        impl.e(tag, msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable) {
        impl.e(tag, msg, throwable)
    }

    // Uses the cached implementation, otherwise instantiates the registered class and caches it.
    private object ContextImplLoader: Function0<Context?> {
        override fun invoke(): Context? {
            var impl: ApplicationContextHolder?
            val holderClazz = ApplicationContextHolder::class.java
            try {
                val instance: ServiceLocator = ServiceLocator
                // The as? cast gives null for a missing entry or one of the wrong type, and either
                // case falls through to the registry lookup.
                impl = instance.cache?.get(holderClazz) as? ApplicationContextHolder
                if (impl == null) {
                    val implClazz = instance.registry.get(holderClazz) as Class<*>?
                    impl = implClazz?.newInstance() as? ApplicationContextHolder
                    if (impl != null) {
                        instance.cache?.put(holderClazz, impl)
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including a failed cast of the registry entry, is printed and
                // turned into the exception thrown below rather than propagated as is.
                impl = null
                e.printStackTrace()
            }
            return if (impl == null) {
                val s = l1_2.c(holderClazz, StringBuilder("Need impl "), " interface")
                throw IllegalStateException(s.toString())
            } else impl.getApplicationContext()
        }
    }

    // Uses the cached implementation, otherwise instantiates the registered class and caches it.
    private object LoggerImplLoader: Function0<Logger2> {
        override fun invoke(): Logger2 {
            var logger: Logger2?
            val loggerClazz = Logger2::class.java
            try {
                val instance: ServiceLocator = ServiceLocator
                // A cache hit skips reflection entirely. A miss with no registered class leaves
                // loggerV null, and that null leads to the exception.
                var loggerV = instance.cache?.get(loggerClazz) as? Logger2
                if (loggerV == null) {
                    val implClazz = instance.registry.get(loggerClazz) as Class<*>?
                    loggerV = implClazz?.newInstance() as? Logger2
                    if (loggerV != null) {
                        instance.cache?.put(loggerClazz, loggerV)
                    }
                }
                logger = loggerV
            } catch (e: Throwable) {
                logger = null
                e.printStackTrace()
            }
            return if (logger == null) {
                val s = l1_2.c(loggerClazz, StringBuilder("Need impl "), " interface")
                throw java.lang.IllegalStateException(s.toString())
            } else logger
        }
    }
}

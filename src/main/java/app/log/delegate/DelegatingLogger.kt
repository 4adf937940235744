/*
 * Forwards every logging call to a Logger2 implementation fetched from ServiceLocator on first
 * use, so callers log through one object without holding the implementation themselves. The lookup
 * runs once inside a lazy. An exception or a null result from the locator becomes an
 * IllegalStateException that names the interface.
 */
package app.log.delegate

import android.content.Context
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import app.logging.Logger2

object DelegatingLogger : Logger2 {

    private object ApplicationContextResolver {
         operator fun invoke(): Context {
            val impl: ApplicationContextHolder? = try {
                ServiceLocator.get(ApplicationContextHolder::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return (impl ?: run {
                val iface = ApplicationContextHolder::class.java
                throw IllegalStateException("Need impl ${iface.getName()} interface")
            }).applicationContext
        }
    }

    private object LoggerResolver {
         operator fun invoke(): Logger2 {
            // Any Throwable from the locator is printed and folded into null, so a failed lookup
            // and a missing registration both end in the same IllegalStateException below.
            val impl: Logger2? = try {
                ServiceLocator.get(Logger2::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return impl ?: run {
                val iface = Logger2::class.java
                throw IllegalStateException("Need impl ${iface.getName()} interface")
            }
        }
    }

    /**
     * Resolved on the first forwarded call, not when the object loads. If the resolver throws, the
     * lazy stays uninitialised and the next call runs the lookup again.
     */
    private val delegateLazy: Lazy<Logger2> = lazy { LoggerResolver() }
    private val __applicationContextLazy: Lazy<Context> = lazy { ApplicationContextResolver() }

    private fun getDelegate(): Logger2 = delegateLazy.value

    /** The object itself, as its Kotlin and Java callers read it (`DelegatingLogger.instance.d(..)`). */
    @JvmField val instance: DelegatingLogger = this

    fun debug(tag: String, msg: String) = d(tag, msg)

    override fun d(tag: String, msg: String) = getDelegate().d(tag, msg)
    override fun i(tag: String, msg: String) = getDelegate().i(tag, msg)
    override fun w(tag: String, msg: String) = getDelegate().w(tag, msg)
    override fun e(tag: String, msg: String) = getDelegate().e(tag, msg)
    override fun e(tag: String, msg: String, throwable: Throwable) = getDelegate().e(tag, msg, throwable)
    override fun v(tag: String, msg: String) = getDelegate().v(tag, msg)
}

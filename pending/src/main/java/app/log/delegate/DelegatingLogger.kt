package app.log.delegate

import android.content.Context
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder
import app.logging.Logger2

/**
 * The Logger2 is resolved on first use; if none can be found, that log call throws
 * IllegalStateException.
 */
object DelegatingLogger : Logger2 {

    private object ApplicationContextResolver {
         operator fun invoke(): Context {
            val holder = ServiceLocator.locatorHolder
            val impl: ApplicationContextHolder? = try {
                val locator = holder.locatorInstance
                // 先查缓存，未命中则实例化注册的实现类并写入缓存
                val cached = locator.serviceCache?.get(ApplicationContextHolder::class.java)
                var found = cached as? ApplicationContextHolder
                if (found == null) {
                    // newInstance needs an accessible no-arg constructor; any exception it throws
                    // is printed and treated as not found.
                    val implClass = locator.implClassRegistry.find(ApplicationContextHolder::class.java) as Class<*>?
                    found = implClass?.newInstance() as? ApplicationContextHolder
                    // Only a created instance is cached, so a missing implementation is looked up
                    // again on the next attempt.
                    if (found != null) {
                        locator.serviceCache?.put(ApplicationContextHolder::class.java, found)
                    }
                }
                found
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Both a failed lookup and a caught exception reach this throw.
            return (impl ?: run {
                val iface = ApplicationContextHolder::class.java
                throw IllegalStateException("Need impl ${iface.getName()} interface")
            }).applicationContext
        }
    }

    private object LoggerResolver {
         operator fun invoke(): Logger2 {
            val holder = ServiceLocator.locatorHolder
            val impl: Logger2? = try {
                val locator = holder.locatorInstance
                // 先查缓存，未命中则实例化注册的实现类并写入缓存
                val cached = locator.serviceCache?.get(Logger2::class.java)
                var found = cached as? Logger2
                if (found == null) {
                    val implClass = locator.implClassRegistry.find(Logger2::class.java) as Class<*>?
                    found = implClass?.newInstance() as? Logger2
                    if (found != null) {
                        locator.serviceCache?.put(Logger2::class.java, found)
                    }
                }
                found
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
     * If the resolver throws, lazy keeps no value and the next log call retries resolution.
     */
    private val delegateLazy: Lazy<Logger2> = lazy { LoggerResolver() }
    private val __applicationContextLazy: Lazy<Context> = lazy { ApplicationContextResolver() }

    private fun getDelegate(): Logger2 = delegateLazy.value

    override fun d(tag: String, msg: String) = getDelegate().d(tag, msg)
    override fun i(tag: String, msg: String) = getDelegate().i(tag, msg)
    override fun w(tag: String, msg: String) = getDelegate().w(tag, msg)
    override fun e(tag: String, msg: String) = getDelegate().e(tag, msg)
    override fun e(tag: String, msg: String, throwable: Throwable) = getDelegate().e(tag, msg, throwable)
    override fun v(tag: String, msg: String) = getDelegate().v(tag, msg)
}

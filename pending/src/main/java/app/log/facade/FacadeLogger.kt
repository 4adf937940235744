package app.log.facade

import app.locator.ServiceLocator
import app.logging.Logger2

/**
 * Resolves Logger2 the same way as DelegatingLogger, but through its own lazy, so the two resolve
 * independently.
 */
internal object FacadeLogger : Logger2 {

    private object FacadeLoggerResolver {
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
                    // Only a found instance is cached; a missing one is searched for again on the
                    // next attempt.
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
     * A resolver exception leaves the lazy unset, so each later log call retries and may throw
     * again.
     */
    private val delegateLazy: Lazy<Logger2> = lazy { FacadeLoggerResolver() }

    private fun getDelegate(): Logger2 = delegateLazy.value

    override fun d(tag: String, msg: String) = getDelegate().d(tag, msg)
    override fun i(tag: String, msg: String) = getDelegate().i(tag, msg)
    override fun w(tag: String, msg: String) = getDelegate().w(tag, msg)
    override fun e(tag: String, msg: String) = getDelegate().e(tag, msg)
    override fun e(tag: String, msg: String, throwable: Throwable) = getDelegate().e(tag, msg, throwable)
    override fun v(tag: String, msg: String) = getDelegate().v(tag, msg)
}

/*
 * Internal counterpart of DelegatingLogger: each Logger2 call is passed to an implementation that
 * FacadeLoggerResolver fetches from ServiceLocator the first time any method runs.
 */
package app.log.facade

import app.locator.ServiceLocator
import app.logging.Logger2

internal object FacadeLogger : Logger2 {

    private object FacadeLoggerResolver {
        operator fun invoke(): Logger2 {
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
     * A locator failure or a null result throws IllegalStateException from whichever forwarding
     * call triggered resolution, and the lookup is retried on the next call.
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

/*
 * Provides a single Logger2 that is looked up through the service locator on the first getService
 * call and reused after that.
 */
package app.services

import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator
import app.logging.Logger2

object ServiceHolder {

    private val lazyService = lazy { resolve<Logger2>() }

    @JvmStatic
    fun getService(): Logger2 = lazyService.value

    // Returns the cached implementation, else instantiates the registered class and caches it
    private inline fun <reified T : Any> resolve(): T {
        // Any Throwable from the lookup is printed and treated like a missing implementation. Both
        // cases end in IllegalStateException.
        val service: T? = try {
            var result = ServiceLocator.get(T::class.java)
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        return service ?: throw IllegalStateException(l1_2.c(T::class.java, StringBuilder("Need impl "), " interface"))
    }

}

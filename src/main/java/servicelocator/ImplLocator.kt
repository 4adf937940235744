/*
 * Looks up the Logger2 implementation through ServiceLocator on the first getImpl call and caches
 * it; a failed or null lookup throws IllegalStateException, and the next call tries again.
 */
package servicelocator

import app.locator.ServiceLocator
import app.logging.Logger2

object ImplLocator{
    private val implLazy = lazy {
        var impl: Logger2? = null
        try {
            impl = ServiceLocator.get(Logger2::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        impl ?: throw IllegalStateException("Need impl " + Logger2::class.java.toString() + " interface")
    }

    @JvmStatic
    fun getImpl(): Logger2 {
        return implLazy.value
    }
}

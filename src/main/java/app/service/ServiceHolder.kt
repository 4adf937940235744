/*
 * Resolves the Logger2 implementation from ServiceLocator on the first getService call and caches
 * it. A lookup error is printed, and a missing implementation raises IllegalStateException.
 */
package app.service

import app.logging.Logger2
import app.locator.ServiceLocator

object ServiceHolder {

    private val implLazy = lazy {
        var impl: Logger2? = null
        try {
            //先从缓存中取实现，没有则用注册的实现类创建并放入缓存
            impl = ServiceLocator.get(Logger2::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (impl == null) {
            throw IllegalStateException("Need impl ${Logger2::class.java} interface")
        }
        impl
    }

    @JvmStatic
    fun getService(): Logger2 = implLazy.value

}

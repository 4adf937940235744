/*
 * Gives process-wide access to the CallTimeUpdate and RouteProvider implementations, fetched from
 * ServiceLocator on first request and kept for later calls. A missing registration makes the
 * getter throw IllegalStateException.
 */
package app.locator

import app.locator.ServiceLocator
import kotlin.LazyThreadSafetyMode.NONE
import app.route.RouteProvider

object Services {

    private val lazyImpl = lazy(ImplProvider())

    fun getImpl(): CallTimeUpdate {
        return lazyImpl.value
    }

    /**
     * NONE mode adds no locking, so concurrent first calls to getBinding may each run
     * BindingProvider.
     */
    private val lazyBinding = lazy(NONE, BindingProvider())

    @JvmStatic
    fun getBinding(): RouteProvider {
        return lazyBinding.value
    }

    private class ImplProvider : (() -> CallTimeUpdate) {
        override fun invoke(): CallTimeUpdate {
            return ServiceLocator.get(CallTimeUpdate::class.java)
                ?: throw IllegalStateException("Need impl ${CallTimeUpdate::class.java.simpleName} interface")
        }
    }

    private class BindingProvider : (() -> RouteProvider) {
        override fun invoke(): RouteProvider {
            return ServiceLocator.get(RouteProvider::class.java)
                ?: throw IllegalStateException("Need impl ${RouteProvider::class.java.simpleName} interface")
        }
    }
}

package servicelocator

import app.locator.ServiceLocator
import app.model.shape.ValueStore
import app.logging.Logger2

object ImplLocator{
    /**
     * lazy is synchronized, so the lookup succeeds at most once. A stored default wins. Otherwise
     * a resolved instance is created and stored as the default.
     */
    private val implLazy = lazy {
        var impl: Logger2? = null
        try {
            val instance: ServiceLocator = ServiceLocator.ServiceLocatorInstance.INSTANCE
            val valueStore: ValueStore? =
                instance.getValueStore()
            val value = valueStore?.getDefaultValue(Logger2::class.java)
            impl = (value as? Logger2)
                ?: (instance.implResolver.resolve(Logger2::class.java)?.newInstance() as? Logger2)?.also {
                        instance.getValueStore()?.setDefaultValue(
                            Logger2::class.java, it)
                    }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // lazy does not cache a thrown exception, so the next getImpl call retries the lookup.
        impl ?: throw IllegalStateException("Need impl " + Logger2::class.java.toString() + " interface")
    }

    @JvmStatic
    fun getImpl(): Logger2 {
        return implLazy.value
    }
}

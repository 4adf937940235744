/*
 * Names a key-value store after the app's package name, looking up the application context from
 * the service locator only when the store id is first read.
 */
package app.cloudconfig

import android.content.Context
import app.device.KeyValueStore
import app.locator.ServiceLocator
import app.symbols.ApplicationContextHolder

object CloudConfig : KeyValueStore() {

    private val contextLazy: Lazy<Context> = lazy {
        val holder = ServiceLocator.get(ApplicationContextHolder::class.java)
            ?: throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
        holder.applicationContext
    }

    /**
     * For a package named a.b this gives a.b_cloud_config_v2, and the lazy throws if no context
     * holder is registered.
     */
    override val storeId: String
        get() = "${contextLazy.value.packageName}_cloud_config_v2"

    override fun initialize() {
        // Nothing to prepare for this store.
    }
}

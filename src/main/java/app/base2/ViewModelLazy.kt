/*
 * Lazily fetches a view model from a ViewModelProvider built from the store, factory and extras
 * producers, and caches the first result. The first fetch also starts toast and state observation
 * against the lifecycle owner from ownerProducer. Later reads return the cached instance.
 */
package app.base2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.ViewModelUtils.observeToastState
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    private val ownerProducer: () -> LifecycleOwner,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                val factory = factoryProducer()
                val stores = storeProducer()
                ViewModelProvider(stores, factory, extrasProducer())
                    .get(viewModelClass.java)
                    .also {
                        cached = it
                        // Runs only on the fetch that fills the cache, so each later read returns
                        // the cached instance without starting another observer.
                        observeToastState(it, ownerProducer())
                    }
            } else {
                viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}

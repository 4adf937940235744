/*
 * Resolves the lazy owner on the first call and returns its viewModelStore.
 */
package call.ui

class ViewModelStoreSupplier(private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : Function0<Any> {
    override fun invoke(): Any {
        return ownerLazy.value.viewModelStore
    }
}

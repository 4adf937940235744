/*
 * Supplies the view model factory. It uses the lazily resolved owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, and otherwise the CallingInFragment's own
 * default factory. Reading ownerLazy.value here is what first resolves the owner.
 */
package call.ui

class DefaultViewModelFactorySupplier(
    private val fragment: CallingInFragment,
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val hasDefault = owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        var factory: androidx.lifecycle.ViewModelProvider.Factory? = null
        if (hasDefault != null) {
            factory = hasDefault.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}

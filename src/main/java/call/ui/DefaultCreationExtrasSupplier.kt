package call.ui

class DefaultCreationExtrasSupplier(
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    // No extras producer is supplied, so the owner's defaults are used
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)? = null

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = ownerLazy.value
        val hasDefault = owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        // Owners without default extras fall back to androidx.lifecycle.viewmodel.CreationExtras.Empty.
        return hasDefault?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}

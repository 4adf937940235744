package call.ui

class ViewModelStoreOwnerSupplier(private val ownerProvider: FragmentOwnerProducer) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        // Throws ClassCastException if the provider returns anything other than an
        // androidx.lifecycle.ViewModelStoreOwner.
        return ownerProvider.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}

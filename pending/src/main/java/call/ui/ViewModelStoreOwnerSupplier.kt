package call.ui

class ViewModelStoreOwnerSupplier(private val ownerProvider: FragmentOwnerProducer) : Function0<androidx.lifecycle.u0_2> {
    override fun invoke(): androidx.lifecycle.u0_2 {
        // Throws ClassCastException if the provider returns anything other than an
        // androidx.lifecycle.u0_2.
        return ownerProvider.invoke() as androidx.lifecycle.u0_2
    }
}

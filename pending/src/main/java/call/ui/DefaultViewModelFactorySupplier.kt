package call.ui

class DefaultViewModelFactorySupplier(
    private val fragment: CallingInFragment,
    private val ownerLazy: Lazy<androidx.lifecycle.u0_2>
) : Function0<androidx.lifecycle.s0_2.b_2> {
    override fun invoke(): androidx.lifecycle.s0_2.b_2 {
        val owner = sb.x_2.a(ownerLazy)
        val hasDefault = owner as? androidx.lifecycle.i_2
        var factory: androidx.lifecycle.s0_2.b_2? = null
        if (hasDefault != null) {
            factory = hasDefault.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Used when the owner has no default factory or its factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}

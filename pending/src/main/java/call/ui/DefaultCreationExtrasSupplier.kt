package call.ui

class DefaultCreationExtrasSupplier(
    private val ownerLazy: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : Function0<b5.a_2> {
    // No extras producer is supplied, so the owner's defaults are used
    private val extrasProducer: (() -> b5.a_2?)? = null

    override fun invoke(): b5.a_2 {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        val owner = sb.x_2.a(ownerLazy)
        val hasDefault = owner as? androidx.lifecycle.i_2
        // Owners without default extras fall back to b5.a_2.a_3.b.
        return hasDefault?.defaultViewModelCreationExtras ?: b5.a_2.a_3.b
    }
}

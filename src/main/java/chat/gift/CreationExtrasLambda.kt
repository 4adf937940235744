/*
 * Provides CreationExtras from the lazily resolved owner's defaults, or CreationExtras.Empty when
 * the owner does not implement HasDefaultViewModelProviderFactory.
 */
package chat.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasLambda(
    public val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public val extrasProducer: Function0<CreationExtras?>? = null

    /**
     * extrasProducer is always null, so every call falls through to the owner branch.
     */
    public override operator fun invoke(): CreationExtras {
        val producer = extrasProducer
        return producer?.invoke()
            ?: run {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}

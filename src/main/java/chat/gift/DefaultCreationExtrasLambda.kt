/*
 * Builds CreationExtras for a ViewModel lookup, using the owner's default extras when it has them
 * and CreationExtras.Empty otherwise.
 */
package chat.gift

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class DefaultCreationExtrasLambda(
    public val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    public val extrasProducer: Function0<CreationExtras?>? = null

    public override operator fun invoke(): CreationExtras {
        val producer = extrasProducer
        // Since extrasProducer is fixed at null, this always takes the run branch, and the first
        // call resolves ownerLazy.
        return producer?.invoke()
            ?: run {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}

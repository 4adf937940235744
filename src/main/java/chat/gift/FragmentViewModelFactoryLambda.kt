/*
 * Chooses a ViewModelProvider.Factory: the owner's default factory when the lazily resolved owner
 * implements HasDefaultViewModelProviderFactory, otherwise the ChatStartupFragment's default
 * factory. ownerLazy is read on each call, but Lazy runs its initializer only the first time.
 */
package chat.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.chat.ui.ChatStartupFragment

public class FragmentViewModelFactoryLambda(
    fragment: ChatStartupFragment,
    public val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    public val fragment: Fragment = fragment

    public override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return owner.let { holder ->
            (holder as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}

/*
 * Supplies a ViewModelProvider.Factory on demand. Reading the lazy owner initialises it on the
 * first call.
 */
package app.room.ui4

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's own factory, fall back to the fragment's
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory?.let { return it }
        // Reached only when the owner does not implement HasDefaultViewModelProviderFactory,
        // because that property is non-null.
        return fragment.defaultViewModelProviderFactory
    }
}

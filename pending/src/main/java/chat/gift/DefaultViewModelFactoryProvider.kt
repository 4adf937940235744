/*
 * Supplies a ViewModelProvider.Factory lazily as a Function0, preferring the store owner's default
 * factory over the fragment's.
 */
package chat.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base2.ViewModelUtils
import chatting.ChatFragment

class DefaultViewModelFactoryProvider(
    fragment: ChatFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        val originalViewModel = ViewModelUtils.unwrapViewModel(viewModelLazy)
        // If the unwrapped owner does not implement HasDefaultViewModelProviderFactory, the safe
        // cast gives null and the fragment's factory is returned.
        return (originalViewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

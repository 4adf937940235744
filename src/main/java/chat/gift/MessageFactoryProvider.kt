/*
 * Returns the resolved owner's default ViewModelProvider.Factory when the owner implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own default
 * factory.
 */
package chat.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.base2.ViewModelUtils

class MessageFactoryProvider(
    private val fragment: Fragment,
    private val entry: Lazy<Any?>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ViewModelUtils.unwrapViewModel(entry)

        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory?.let { return it }
        }

        return fragment.defaultViewModelProviderFactory
    }
}

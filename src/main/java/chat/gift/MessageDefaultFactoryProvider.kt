/*
 * Chooses the factory for a lazily resolved owner: the owner's default factory if it implements
 * HasDefaultViewModelProviderFactory, otherwise the given fragment's default factory.
 */
package chat.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import app.base2.ViewModelUtils

class MessageDefaultFactoryProvider(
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

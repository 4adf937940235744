package wallet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base2.ViewModelUtils
import kotlin.Lazy

/**
 * Supplies the default ViewModel factory of the lazily resolved owner,
 * falling back to the fragment's own default factory.
 */
class ParentViewModelFactory(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved when the factory is asked for, not when this object is built.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ViewModelUtils.unwrapViewModel(viewModelLazy)
        // An owner without a default factory falls back to the fragment's factory instead of
        // failing.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

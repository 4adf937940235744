/*
 * Gives the view model factory for a lazily resolved store owner, using that owner's default
 * factory when it has one and otherwise the MatchFragment's own default.
 */
package call.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base2.ViewModelUtils.unwrapViewModel

class ParentFactoryGetter(private val fragment: MatchFragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = unwrapViewModel(viewModelLazy) as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}

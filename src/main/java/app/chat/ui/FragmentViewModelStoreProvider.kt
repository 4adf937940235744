/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws when the fragment is detached.
 */
package app.chat.ui

import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: ChatStartupFragment
) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

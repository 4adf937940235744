package app.chat.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.live.darling.libs.chat.chatting.viewmodel.shared.ChatStartupViewModelCompat
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import chat.ChatViewModelFactory

abstract class ChatStartupFragment : ComponentManagedFragment() {
    // Shared with the parent fragment when there is one, otherwise with the activity.
    private val startupViewModel: ChatStartupViewModelCompat by lazy {
        // Read once so the null check and the use see the same parent.
        val parentFragment = parentFragment
        if (parentFragment != null) {
            // Scoped to the parent, so sibling child fragments share one instance.
            parentFragment.viewModels<ChatStartupViewModelCompat>().value
        } else {
            activityViewModels<ChatStartupViewModelCompat>().value
        }
    }

    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        // Throws ClassCastException on first access unless the inherited factory is a
        // HiltViewModelFactory.
        ChatViewModelFactory(super.defaultViewModelProviderFactory as HiltViewModelFactory, startupViewModel)
    }

    override fun initialize() {
    }

    /**
     * Final, so every view model in subclasses is built through the startup-aware factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory
}

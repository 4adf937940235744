package chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.chatlist.ChatListFragment
import com.live.darling.R

/**
 * The conversation page the router can open (no arguments; ArgumentInjector only matches it): shows the
 * conversation list, ChatListFragment, as its child (with this page's arguments). The home chat tab is ChatTabsFragment.
 */
class ConversationFragment : Fragment() {
    // The list's ConversationViewModel (scoped to its parent, this page) comes from the host activity's Hilt factory.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.p0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.p0, ChatListFragment().apply { arguments = this@ConversationFragment.arguments }).commit()
        }
    }
}

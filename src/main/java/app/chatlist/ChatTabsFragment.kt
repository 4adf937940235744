package app.chatlist

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.ComposeBaseBinding
import app.blur.rememberViewPagerState
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.live.darling.R
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.libs.chat.model.ChatListLoadType
import com.live.darling.libs.chat.viewmodel.ConversationListState
import com.live.darling.libs.chat.viewmodel.ConversationViewModel

/**
 * The home's chat tab: a tab row (ChatHeaderContent, with the live room entry) over a pager of
 * conversation lists, one ChatListFragment a tab; the chats tab shows the friends in rooms above
 * its list.
 */
class ChatTabsFragment : ChatScreenFragmentBase<ComposeBaseBinding>() {

    /** One tab: its title and the list its page loads. */
    class ChatTab(@StringRes val titleRes: Int, val loadType: ChatListLoadType, val showFriendRoom: Boolean = false)

    val tabs = listOf(
        ChatTab(R.string.xh, ChatListLoadType.Chat, showFriendRoom = true),
        ChatTab(R.string.bv, ChatListLoadType.Friends),
        ChatTab(R.string.am, ChatListLoadType.Called),
    )

    @JvmField var chatSource: ChatSource = ChatSource.Other

    /** The pages' parent view model (ChatListFragment reads it from its parent). */
    val conversationViewModel: ConversationViewModel by viewModels()

    override fun createBinding(parent: ViewGroup): ComposeBaseBinding =
        androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.lc, null, false)

    override fun setupViews() {
        val pager = binding.viewPager.getViewPager2()
        val adapter = FragmentTabAdapter(this)
        adapter.fragments = tabs.map { tab -> { _: Int -> page(tab) } }
        pager.adapter = adapter
        binding.composeView.setContent { ChatHeaderContent(this, pager, Modifier.fillMaxWidth()) }
        // The user's centre info tells whether the live room entry shows.
        conversationViewModel.handleEvent(ConversationListState.Empty.instance)
    }

    private fun page(tab: ChatTab) = ChatListFragment().apply {
        arguments = Bundle().apply {
            putSerializable("load_type", tab.loadType)
            putSerializable("source", chatSource)
            putBoolean("showFriendRoom", tab.showFriendRoom)
        }
    }

    /** The tab row: one title a page; a tap shows that page, a swipe selects its title. */
    @Composable
    fun renderChatListScreen(pager: ViewPager2, modifier: Modifier) {
        val scope = rememberCoroutineScope()
        val pagerState = rememberViewPagerState(pager, PageCountProvider(this))
        LazyRow(
            modifier,
            contentPadding = PaddingValues(horizontal = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TabRowContent(pager, scope, this@ChatTabsFragment, pagerState)
        }
    }
}

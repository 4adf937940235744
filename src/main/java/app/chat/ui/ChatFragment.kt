package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.base2.ComposeHost
import app.ui.components.ContentLayouts
import chat.gift.QuickSendComponent
import chat.gift.UserProfileScreen
import chat.message.ui.ChatMessageDefaults
import chat.message.ui.renderMessage
import com.live.darling.R
import com.live.darling.data.model.im.AgencyRechargeReplyContent
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.FollowScene
import com.live.darling.data.model.user.UserRelation
import com.live.darling.design.viewmodel.UserRelationEvent
import com.live.darling.design.viewmodel.UserRelationState
import com.live.darling.design.viewmodel.UserRelationViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatGiftViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatMenuEvent
import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel
import com.live.darling.libs.chat.chatting.viewmodel.ChatSendIntent
import com.live.darling.libs.chat.chatting.viewmodel.ChatUserViewModel
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendEvent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.chat.chatting.viewmodel.UserProfileEvent
import com.live.darling.libs.im.core.model.IMMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The 1:1 chat screen (ChatActivity's page): the peer's name bar, the conversation's messages
 * (newest at the bottom) and the text input; its view models come from ChatStartupFragment's
 * startup-aware factory.
 */
class ChatFragment : ChatStartupFragment() {
    private val messageViewModel by viewModels<ChatMessageViewModel>()
    private val sendViewModel by viewModels<MessageSendViewModel>()
    private val userViewModel by viewModels<ChatUserViewModel>()
    private val relationViewModel by viewModels<UserRelationViewModel>()

    /** The viewer's relation to the peer: the title bar's and the follow tips' follow show while it is not a follow. */
    private val peerRelation = mutableStateOf(UserRelation.Stranger())
    private val follow: (Long) -> Unit = { uid -> relationViewModel.dispatchEvent(UserRelationEvent.Follow(uid, FollowScene.Chat)) }
    val giftVmDelegate: Lazy<ViewModel> = viewModels<ChatGiftViewModel>()

    /** Each text, image or gift about to be sent. */
    val eventFlow: Flow<MessageSendEvent.OnMsgSend> by lazy { sendViewModel.stateFlow.filterIsInstance<MessageSendEvent.OnMsgSend>() }

    fun getMessageSendViewModel() = sendViewModel

    fun chatViewModel() = userViewModel

    /** The title bar (back, the peer's avatar, name and badges, follow) and the quick replies above the input. */
    val titleBar = UserProfileScreen().also { it.fragment = this }
    val quickSend = QuickSendComponent().also { it.fragment = this }

    override fun initialize() {
        messageViewModel.dispatchEvent(ChatMenuEvent.Initialize.instance)
        // The peer: the user the chat was opened with shows at once, then the server's copy; and the roles.
        userViewModel.dispatchEvent(UserProfileEvent.ShowUserProfile(userViewModel.startupViewModelCompat.userInfo))
        userViewModel.dispatchEvent(UserProfileEvent.ProfileDismissed())
        titleBar.onInitialized()
        relationViewModel.stateListeners.add { state ->
            val peer = userViewModel.targetUserFlow.value?.uid ?: return@add
            when (state) {
                is UserRelationState.UserRelationChange -> state.map[peer]?.let { peerRelation.value = it }
                is UserRelationState.FollowStatusChange -> if (state.uid == peer) peerRelation.value = peerRelation.value.copy(isFollowed = state.isFollow)
            }
        }
        userViewModel.awaitTargetUserId { relationViewModel.dispatchEvent(UserRelationEvent.CheckRelations(listOf(it))) }
        quickSend.onInitialized()
    }

    /** The page; the title bar and the messages read the peer's relation and follow it through these. */
    @Composable
    override fun Content() = CompositionLocalProvider(
        ChatMessageDefaults.strangerRelationState provides peerRelation.value,
        ChatMessageDefaults.noOpLongState provides follow,
    ) { ChatBottomBarContent(this)() }

    /** The bar above the list. */
    val toolbarSection = object : ComposeHost {
        @Composable
        override fun Content() = titleBar.Content()
    }

    @Composable
    fun messageList() {
        val messages by messageViewModel.messages.collectAsState()
        val listState = rememberLazyListState()
        LaunchedEffect(listState) { StartupFlowCollector(this@ChatFragment, listState)(this) }
        LazyColumn(Modifier.fillMaxSize(), listState, reverseLayout = true) {
            items(messages.size) { MessageItemContent(messages, this@ChatFragment).invoke(this, it) }
        }
    }

    /** Over the list: the progress while older history loads (hasMore, from LoadMore's request to its page or error; loadingState is the end of the history). */
    @Composable
    fun listOverlay() {
        val loading by messageViewModel.hasMore.collectAsState()
        if (loading) Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
    }

    @Composable
    fun bottomBar() = Column {
        quickSend.Content()
        ChatTextInput(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
            sendViewModel.dispatchEvent(ChatSendIntent.SendText(it, true))
        }
    }

    /** One message; its row's failed-send icon resends it. */
    @Composable
    fun renderMessageItem(previous: IMMessage?, message: IMMessage, userInfo: BizUserInfo?) {
        val resend = remember(message) { { sendViewModel.dispatchEvent(ChatSendIntent.Resend(message)) } }
        CompositionLocalProvider(
            ChatMessageDefaults.resendActionState provides resend,
            // An agency's top-up card: the country, coin package or payment type tapped is answered to the agency.
            ChatMessageDefaults.countryState provides { country -> agencyReply(AgencyRechargeReplyContent(country = country)) },
            ChatMessageDefaults.agencyRechargeInfoState provides { info -> agencyReply(AgencyRechargeReplyContent(recharge = info)) },
            ChatMessageDefaults.paymentTypeState provides { payment -> agencyReply(AgencyRechargeReplyContent(payment = payment)) },
        ) {
            renderMessage(
                message, userInfo, GiftMessageAction(this, message), GiftSendCallback(this), RechargeDialogAction(this), RechargeDialogAction(this)
            )
        }
    }

    private fun agencyReply(content: AgencyRechargeReplyContent) = sendViewModel.dispatchEvent(ChatSendIntent.AgencyRechargeReply(content))
}

/*
 * Shows a horizontal row of quick-reply chips in the chat and sends the tapped reply through
 * MessageSendViewModel. RenderContent shows the row only while draftMessage is exactly false and
 * the queue has entries, and it logs an exposure event for the shown ids. onInitialized combines
 * the draft state, both users' gold-agency roles and both users' official-account flags. Whenever
 * all of them are true, it dispatches ChatGiftState.Idle to QuickSendViewModel.
 */
package chat.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.blur.dropShadow
import app.blur.throttledClickDefault
import app.chat3.ChatGiftState
import app.helpers.CommonHelper.dpToPxComposable as dpAsSp
import app.logging.AppLogger
import com.live.darling.data.model.im.ChatQuickReplyContent
import com.live.darling.libs.chat.chatting.viewmodel.ChatSendIntent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel
import com.live.darling.libs.chat.chatting.viewmodel.QuickSendViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 快捷发送容器
 */
class QuickSendComponent : ChatContentHost() {
    override fun isInputEnabled(): Boolean = false

    private val chatMessageViewModel get() = messageViewModel
    private val quickSendViewModel by fragmentViewModels<QuickSendViewModel>()
    private val messageSendViewModel by fragmentViewModels<MessageSendViewModel>()

    @Composable
    override fun RenderContent(modifier: Modifier) {
        val isDraftMessage = chatMessageViewModel.draftMessage.collectAsState()
        // A null draft state hides the row as well, because only an exact false passes this check.
        if (isDraftMessage.value == false && quickSendViewModel.quickReplyQueue.isNotEmpty()) {
            //上报快速消息help暴光埋点
            LaunchedEffect(quickSendViewModel.quickReplyQueue) {
                userViewModel.awaitTargetUserId { otherUserId ->
                    val id = otherUserId.toString()
                    // The ids are joined with commas, so a queue with ids 3 and 7 gives "3,7".
                    val ids = quickSendViewModel.quickReplyQueue.joinToString(",") { it.id.toString() }
                    j0_2.g(
                            AppLogger.instance,
                            "StatisticUtil",
                            "action:quick_message_expose,chat_user_id:$id,quick_message_id:$ids",
                            "quick_message_expose"
                ).apply {
                        put("chat_user_id", id)
                        put("quick_message_id", ids)
                        priority = 0
                        send()
                    }
                }
            }
            LazyRow(
                    contentPadding = PaddingValues(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Absolute.spacedBy(6.dp)
            ) {
                items(quickSendViewModel.quickReplyQueue) {
                    QuickReplyItem(it)
                }
            }
        }
    }

    @Composable
    private fun QuickReplyItem(content: ChatQuickReplyContent) {
        val shadowShape = RoundedCornerShape(22.dp)
        // The shadow is drawn before the clip, which keeps it visible outside the rounded outline.
        // The background and click area are clipped to the 22.dp corners.
        Box(
                modifier = Modifier
                        .dropShadow(
                                shape = shadowShape,
                                color = Color(0x0F000000),
                                blurRadius = 6.dp,
                                spread = 0.dp
                        )
                        .clip(shadowShape)
                        .height(36.dp)
                        .clip(RoundedCornerShape(22.dp))
                        .background(Color.White)
                        .throttledClickDefault { messageSendViewModel.dispatchEvent(ChatSendIntent.QuickSendText(content)) },
                contentAlignment = Alignment.Center
        ) {
            Text(
                    text = content.text,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = Color(0xFF0B0C20),
                    fontSize = dpAsSp(14),
                    fontWeight = FontWeight.Medium
            )
        }
    }

    override fun onInitialized() {
        // Maps to true only when the draft value is exactly false, so null counts as false.
        val isDraftMessage = chatMessageViewModel.draftMessage.map { it == false }
        val isBothNotGoldAgency = userViewModel.selfRolesFlow.combine(userViewModel.roomFlow) { a, b ->
            AppLogger.log("QuickSendComponent", "bothNotGoldAgency: $a, $b")
            // Gives false if either value is still null, so the combined check stays false until
            // both role values are present.
            a != null && !a.isGoldAgency && b != null && !b.isGoldAgency
        }
        val isNotOfficialAccounts = userViewModel.ownerUserFlow.combine(userViewModel.targetUserFlow) { a, b ->
            AppLogger.log("QuickSendComponent", "bothNotOfficial: $a, $b")
            // Uses the same null rule: both users must be known and neither may be an official
            // account.
            a != null && !a.isOfficialAccount && b != null && !b.isOfficialAccount
        }
        // true only when every condition holds
        val allConditions = combine(
                isDraftMessage,
                isBothNotGoldAgency,
                isNotOfficialAccounts,
        ) { values -> values.all { it } }
        // Collection is tied to the fragment's lifecycle scope, so it stops when that scope is
        // cancelled.
        fragment.lifecycleScope.launch {
            allConditions.collect { gone ->
                if(gone){
                    // Idle is dispatched again on every true emission, not only on the first one.
                    quickSendViewModel.dispatchEvent(ChatGiftState.Idle.INSTANCE)
                }
            }
        }
    }

}

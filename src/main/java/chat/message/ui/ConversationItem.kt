/*
 * One Row holds the avatar, a weighted text column and an optional unread badge. A single combined
 * clickable serves both the tap and the long press.
 */
package chat.message.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.CommonHelper
import app.ui.components.AvatarView
import com.live.darling.libs.chat.viewmodel.ConversationInfo

/**
 * One row of the chat list: the peer's avatar with its online dot, name and last message time, and
 * the unread count; a click opens the conversation, a long press its menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConversationItem(info: ConversationInfo, onClick: () -> Unit, onLongClick: () -> Unit) {
    val conversation = info.conversation
    // The clickable comes before the padding, so the padded margin around the content also takes
    // taps.
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no user info the avatar gets an empty url; the online dot comes from onlineStatus
        // alone.
        AvatarView(url = info.userInfo?.core?.avatar?.url.orEmpty(), dpSize = 52, onlineStatus = info.onlineStatus)
        // weight(1f) gives the column all leftover width, pushing the badge to the row's right
        // end.
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            // Without a nickname the conversation's targetId is shown instead, on one line with an
            // ellipsis.
            Text(
                info.userInfo?.core?.nickname ?: conversation.targetId, fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // The pattern gives month-day and 24-hour time, for example "03-07 14:05".
            Text(CommonHelper.formatTimestamp(conversation.sentTime, "MM-dd HH:mm"), fontSize = 12.sp, color = Color.Gray)
        }
        // The badge appears only for a count above zero.
        if (conversation.unreadCount > 0) {
            // The count is capped for display: 99 shows "99", while 100 or more shows "99+".
            Text(
                if (conversation.unreadCount > 99) "99+" else conversation.unreadCount.toString(),
                color = Color.White, fontSize = 11.sp,
                modifier = Modifier.background(Color.Red, CircleShape).padding(horizontal = 6.dp, vertical = 2.dp),
            )
        }
    }
}

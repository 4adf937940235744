/*
 * Opens a private chat with the dialog's user and then reports a "chat" click.
 */
package app.home

import androidx.compose.material.v1_2
import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.libs.im.core.model.ConversationType

class ChatButtonAction(private val page: UserProfileDialog) : () -> Unit {
    override fun invoke() {
        val targetUser = page.userInfo
        if (targetUser != null) {
            // The source is Room only when the tab is exactly "profile_card"; every other value
            // gives Other.
            val source = if (page.tab == "profile_card") ChatSource.Room else ChatSource.Other
            v1_2.openChat(
                targetUser.realUid.toString(),
                ConversationType.PRIVATE,
                source,
                ChatReferer.Profile.reportName,
                page.userInfo,
            )
        }
        // The click is reported even when userInfo is null and no chat opens.
        page.reportButtonClick("chat")
    }
}

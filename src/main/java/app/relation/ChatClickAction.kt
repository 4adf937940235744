/*
 * View click handler that opens a private chat with the captured user.
 */
package app.relation

import android.view.View
import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.ConversationType

class ChatClickAction(
    private val info: BizUserInfo,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The chat is keyed by realUid as a string, with source Other and the Friends referer
        // report name.
        androidx.compose.material.v1_2.openChat(info.realUid.toString(), ConversationType.PRIVATE, ChatSource.Other, ChatReferer.Friends.reportName, info)
    }
}

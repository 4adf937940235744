/*
 * Handles a tap on the match popup's button. It first removes the popup fragment, then calls
 * openChat with the matched user's realUid, a private conversation type, ChatSource.Match and the
 * UserMatchPop referer name. Last, it builds a click statistics event, sets user_id and priority 0
 * on it, and sends it.
 */
package app.tips

import androidx.compose.ui.layout.j0_2

import androidx.compose.material.v1_2
import com.live.darling.data.model.localmodel.im.ChatReferer
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.ConversationType
import app.helpers.CommonHelper
import app.logging.AppLogger

class MatchPopClickAction(
    private val fragment: MatchSuccessFragment,
    private val userInfo: BizUserInfo,
) : () -> Unit {
    override fun invoke() {
        // Using also means openChat runs only after removeSelf has returned.
        fragment.removeSelf().also {
            v1_2.openChat(
                userInfo.realUid.toString(),
                ConversationType.PRIVATE,
                ChatSource.Match,
                ChatReferer.UserMatchPop.reportName,
                null,
            )
        }
        // The statistics event is keyed by uid, while the chat above is opened with realUid.
        val userId = userInfo.uid.toString()
        val event = j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:match_success_notification_click,user_id:" + userId,
            "match_success_notification_click"
        )
        event.put("user_id", userId)
        event.priority = 0
        event.send()
    }
}

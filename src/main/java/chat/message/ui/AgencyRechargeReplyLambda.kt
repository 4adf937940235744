/*
 * Renders an agency recharge reply as ReplyContent inside a ColumnScope.
 */
package chat.message.ui

import agency.recharge.ui.ReplyContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.AgencyRechargeReplyContent
import com.live.darling.data.model.im.ChatMessageContent

/**
 * Callers must invoke it inside a Column, and other content types fail the cast.
 */
internal fun agencyRechargeReplyLambda(content: ChatMessageContent): @Composable ColumnScope.() -> Unit = {
    ReplyContent(content as AgencyRechargeReplyContent)
}

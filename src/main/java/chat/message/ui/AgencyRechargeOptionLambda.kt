/*
 * Returns a composable that shows an AgencyRechargeOption message through
 * AgencyRechargeOptionContent.
 */
package chat.message.ui

import agency.recharge.ui.AgencyRechargeOptionContent
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import com.live.darling.data.model.im.AgencyRechargeOption
import com.live.darling.data.model.im.ChatMessageContent
import com.live.darling.libs.im.core.model.IMMessage

/**
 * The cast runs when the lambda is composed, not when this function is called, so content of
 * another type throws ClassCastException at that point.
 */
internal fun agencyRechargeOptionLambda(
    content: ChatMessageContent,
    message: IMMessage,
): @Composable () -> Unit = {
    AgencyRechargeOptionContent(content as AgencyRechargeOption, o0_2.n2(message))
}

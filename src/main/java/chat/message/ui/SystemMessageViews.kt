/*
 * Builds the 300dp-wide, centered layouts for system notices in a chat: a line of small centered
 * text, sometimes followed by an action pill. SystemMessage unwraps a SystemMessageContent into
 * SystemMessageBody, which adds RechargeButton only for insufficient-balance notices and hands it
 * the caller's click. ReceiverMessageTip uses the same text style but decides whether to add
 * CoinsExpireTip from the stranger relation provided through
 * ChatMessageDefaults.strangerRelationState. Both pills route taps through throttledClickDefault,
 * and CoinsExpireTip passes its coins amount back to its callback.
 */
package chat.message.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import com.live.darling.R
import com.live.darling.data.model.im.SystemMessageContent
import com.live.darling.data.model.im.SystemMessageType

@Composable
fun SystemMessage(
    content: SystemMessageContent,
    onClick: () -> Unit,
) {
    SystemMessageBody(content.message, content.type, onClick)
}

/**
 * For every type other than INSUFFICIENT_BALANCE only the text is drawn, and onClick is never
 * attached to anything.
 */
@Composable
fun SystemMessageBody(message: String, type: SystemMessageType, onClick: () -> Unit) {
    Column(
        modifier = Modifier.width(300.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = colorResource(id = R.color.yj),
            fontSize = 12.sp,
            lineHeight = 14.sp,
            textAlign = TextAlign.Center
        )

        // The 6dp gap is added only together with the button, so plain notices keep no trailing
        // space.
        if (type == SystemMessageType.INSUFFICIENT_BALANCE) {
            heightSpacer(6.dp)
            RechargeButton(onClick)
        }
    }
}

/**
 * Fixed 80x28dp gradient pill. The 15dp corner radius is more than half the 28dp height, so the
 * ends come out fully rounded. The two gradient colors run along the default linearGradient
 * direction.
 */
@Composable
fun RechargeButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(80.dp, 28.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(
                Brush.linearGradient(
                    listOf(colorResource(id = R.color.o8), colorResource(id = R.color.bw))
                )
            )
            .throttledClickDefault(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Top alignment lines up the label's top edge with the 18dp icon instead of centering the
        // two vertically.
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(id = R.string.oy),
                color = colorResource(id = R.color.xrr),
                fontSize = 14.sp,
                lineHeight = 17.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500
            )
            Icon(
                modifier = Modifier.size(18.dp),
                painter = painterResource(id = R.drawable.f3),
                contentDescription = null,
                tint = colorResource(id = R.color.xrr)
            )
        }
    }

}

/**
 * The click hands back the coins value captured when the tip was composed, so the caller gets the
 * amount without tracking which tip was tapped.
 */
@Composable
fun CoinsExpireTip(onClickChatIncomeExpire: (Long) -> Unit, coins: Long) {
    Box(
        modifier = Modifier
            .size(110.dp, 32.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(androidx.compose.ui.graphics.Color.White)
            .throttledClickDefault {
                onClickChatIncomeExpire(coins)
            },
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.sf),
                tint = colorResource(id = R.color.dv),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.vc),
                color = colorResource(id = R.color.dv),
                fontSize = 13.sp,
                lineHeight = 15.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500
            )
        }
    }
}

/**
 * Same text styling as SystemMessageBody, but whether the action appears depends on the follow
 * relation, not on a message type.
 */
@Composable
fun ReceiverMessageTip(message: String, receiverInsufficientTip: (Long) -> Unit, coins: Long) {
    Column(
        modifier = Modifier.width(300.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            color = colorResource(id = R.color.yj),
            fontSize = 12.sp,
            lineHeight = 14.sp,
            textAlign = TextAlign.Center
        )

        // Reading the composition local subscribes this composable to the provided relation value.
        // Followed users get the text alone, and everyone else also sees the coins tip after a
        // 12dp gap.
        val followed = ChatMessageDefaults.strangerRelationState.current.isFollowed
        if (!followed) {
            heightSpacer(12.dp)
            CoinsExpireTip(receiverInsufficientTip, coins)
        }
    }
}

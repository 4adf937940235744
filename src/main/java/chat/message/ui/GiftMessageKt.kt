/*
 * Draws a gift chat bubble as a 150 dp column: a sender line, the gift with its quantity, and an
 * optional claim button. The button is enabled only while the gift is neither claimed nor expired.
 * Expiry is checked against server time from a lazily resolved request API.
 */
package chat.message.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.im.GiftMessageContent
import com.live.darling.design.compose.DisableMode
import app.blur.heightSpacer as VerticalSpacer
import app.room.ui2.GiftItem
import app.ui.components.LabelComposables

/**
 * This is resolved on first use. The service lookup, and its exception when no implementation is
 * registered, happens only when a claim button first checks expiry.
 */
private val timeSource = lazy(TimeServiceProvider)

@Composable
fun GiftMessageBubble(
    content: GiftMessageContent,
    hideClaim: Boolean,
    onClaim: () -> Unit
) {
    // Left-to-right layout is forced for this bubble whatever the app locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = Modifier.width(150.dp)) {
            val senderText = stringResource(R.string.bkq)
            val bubbleState = ChatMessageDefaults.nullValueState.current
            // A text colour from the bubble state takes precedence; when there is no state or no
            // colour, the resource colour is used.
            val textColor = bubbleState?.textColor?.let { Color(it.value) }
                ?: colorResource(R.color.qx)

            Text(text = senderText, color = textColor, fontSize = 14.sp, lineHeight = 20.sp)
            VerticalSpacer(4)
            GiftItem(content.giftInfo, content.quantity, 60.dp)

            if (!hideClaim) {
                VerticalSpacer(6)
                GiftClaimButton(content, onClaim)
            }
        }
    }
}

@Composable
fun GiftClaimButton(content: GiftMessageContent, onClaim: () -> Unit) {
    val isClaimed = content.isClaimed
    val expireTime = content.expireTimestamp
    // The expiry timestamp is in seconds, the server time in milliseconds.
    val isExpired = expireTime != null && content.expireTimestamp!! * 1000 < timeSource.value.getServerTime()
    // Example: an expiry of 1700 seconds becomes 1,700,000 ms. At a server time of 1,700,001 ms
    // the gift counts as expired, so the button is disabled.
    val enabled = !isClaimed && !isExpired

    LabelComposables.DisabledBox(
        onClick = onClaim,
        enabled = enabled,
        mode = DisableMode.Grey,
        height = 32.dp,
        width = 150.dp
    ) {
        StatusLabelBody(isClaimed, isExpired, enabled)
    }
}

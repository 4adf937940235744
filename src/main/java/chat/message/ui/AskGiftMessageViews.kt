/*
 * Draws the ask-gift card and its gift button. showAskGiftMessage reads the click handler from
 * ChatMessageDefaults.giftInfoState and the user from nullActionState. It then builds a 230dp
 * left-to-right column holding a title, the requested gift when one is set, and, when isSelf is
 * false, the button from showGiftPicker. The column's modifier hands a key built from content and
 * an AskGiftTrackingAction to the extension imported as reportExposure, so tracking and the button
 * click both draw on the same content and locals.
 */
package chat.message.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.blur.heightSpacer
import app.blur.withValue as reportExposure
import app.room.ui2.GiftItem
import app.ui.components.LabelComposables
import chat.message.ui.AskGiftKeyProvider as AskGiftExposureKey
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.im.AskGiftMessageContent

object AskGiftMessageViews {

    @Composable
    fun showAskGiftMessage(
        content: AskGiftMessageContent,
        isSelf: Boolean,
    ) {
        val onGiftClick = ChatMessageDefaults.giftInfoState.current
        val userInfo = ChatMessageDefaults.nullActionState.current
        // The card is always laid out left-to-right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Column(
                modifier = Modifier
                    .width(230.dp)
                    .reportExposure(
                        AskGiftExposureKey(content),
                        AskGiftTrackingAction(isSelf, userInfo, content)
                    ),
                horizontalAlignment = Alignment.Start
            ) {
                // The title color comes from nullValueState's textColor only when both the local
                // and that field are non-null; otherwise R.color.qx is used.
                Text(
                    text = stringResource(R.string.lv),
                    color = ChatMessageDefaults.nullValueState.current?.textColor?.let { Color(it.value) }
                        ?: colorResource(R.color.qx),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp
                )

                // With a null giftInfo, both the 12-unit gap and the 40dp GiftItem are skipped,
                // leaving no gift preview on the card.
                if (content.giftInfo != null) {
                    heightSpacer(12)
                    GiftItem(
                        content.giftInfo,
                        content.quantity,
                        40.dp
                    )
                }
                if (!isSelf) {
                    heightSpacer(12)
                    showGiftPicker(AskGiftItemClickAction(onGiftClick, content))
                }
            }
        }
    }

    @Composable
    fun showGiftPicker(onDismiss: () -> Unit) {
        // The action named onDismiss is passed as DisabledBox's first argument; from
        // showAskGiftMessage it is the gift click. The 210dp width fits inside the 230dp column.
        LabelComposables.DisabledBox(
            onDismiss,
            height = 32.dp,
            width = 210.dp,
            content = AskGiftButtonContents.label
        )
    }
}

/*
 * Renders a card for an ask-gift event: a header with the asked user's nickname, a badge when
 * their verification passed, a line of text and, in some cases, a gift row. GiftSheet reads the
 * current user id from ServiceLocator. It passes the event's gift and quantity down to
 * GiftItemView. GiftItemView shows the gift and, for the target user, a button that hands the same
 * gift and number back through onSelect. Data flows down only through parameters, and no state is
 * kept between compositions.
 */
package app.floating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.user.VerificationStatus
import app.blur.fixedSpacer as HorizontalSpacer
import app.blur.heightSpacer as VerticalSpacer
import app.events2.AskGiftEvent
import sf.CardContainer
import app.room.ui2.GiftItem
import app.di.ServiceLocator
import app.ui.components.LabelComposables

@Composable
fun CloseButton(onClose: () -> Unit) {
    // Draws a fixed 210 by 32 dp box whose click runs onClose, labelled with black 12 sp medium
    // text from a string resource.
    LabelComposables.DisabledBox(
        onClick = onClose,
        height = 32.dp,
        width = 210.dp
    ) {
        Text(
            text = stringResource(2131951942),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun GiftItemView(
    selected: Boolean,
    gift: GiftInfo?,
    position: Int,
    onSelect: (GiftInfo?, Int) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With a null gift only the button can appear, and clicking it then passes null and the
        // position to onSelect.
        if (gift != null) {
            GiftItem(gift, position, 40.dp)
            HorizontalSpacer(5)
        }
        // The selected flag controls only the button; the gift itself is drawn whenever it is
        // non-null.
        if (selected) {
            CloseButton({ onSelect(gift, position) })
        }
    }
}

@Composable
fun UserHeader(item: AskGiftEvent) {
    Row {
        // A null asked user gives an empty nickname and no badge, because both reads go through
        // safe calls and a null status never equals the pass value.
        Text(
            text = item.askedUser?.nickname ?: "",
            color = colorResource(R.color.su),
            fontSize = 13.sp,
            lineHeight = 14.sp
        )
        HorizontalSpacer(2)
        if (item.askedUser?.verificationStatus == VerificationStatus.VERIFICATION_STATUS_PASS) {
            Image(
                painter = painterResource(R.drawable.call_gift_check),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }
    }
}

@Composable
fun GiftSheet(item: AskGiftEvent, onSelect: (GiftInfo?, Int) -> Unit) {
    CardContainer {
        Column(modifier = Modifier.widthIn(0.dp, 240.dp)) {
            UserHeader(item)
            VerticalSpacer(6)
            Text(
                text = stringResource(R.string.lv),
                color = colorResource(R.color.xrr),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 15.sp
            )
            val currentUser = ServiceLocator.getCurrentUserId()
            // False when there is no current user, so the row then depends only on the event's
            // gift. The ask's target is the call's other side: anyone but the asker.
            val isTargetUser = currentUser != null && currentUser != item.askedUid
            // The gift row appears when the event carries a gift or the current user is the target user.
            if (item.giftInfo != null || isTargetUser) {
                VerticalSpacer(12)
                // The event's quantity fills the position argument, so onSelect gets the quantity
                // back as its Int.
                GiftItemView(isTargetUser, item.giftInfo, item.quantity, onSelect)
            }
        }
    }
}

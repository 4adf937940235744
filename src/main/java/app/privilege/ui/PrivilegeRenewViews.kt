/*
 * Draws a privilege renewal card. renderPrivilegeCard stacks four parts: an expiry heading, a row
 * with the user's avatar, nickname and expiry text beside the privilege picture, and a tappable
 * renew button. User actions leave only through PrivilegeRenewListener: the close icon calls
 * onRenewCancelled, and the button calls onRenewResult with the privilege that was passed in. The
 * functions keep no state and show whatever BizUserInfo and JudgeRenewPrivilgeInfo they receive.
 */
package app.privilege.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.data.model.user.BizUserInfo
import app.glide2.GlideExtension
import app.blur.heightSpacer as VerticalSpacer
import androidx.compose.ui.graphics.Brush

@Composable
fun renderValidDayCard(
    privilege: JudgeRenewPrivilgeInfo,
    listener: PrivilegeRenewListener
) {
    // The click covers the whole 50dp-tall, full-width bounds, and the rounded gradient is drawn
    // inside them, so taps on the transparent corners also trigger renewal.
    val modifier = Modifier
        .height(50.dp)
        .fillMaxWidth()
        .clickable {
            // Hands back the same privilege object the card was drawn from, so the listener knows
            // which privilege was chosen.
            listener.onRenewResult(privilege)
        }
    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(listOf(colorResource(R.color.yi), colorResource(R.color.ei))),
                shape = RoundedCornerShape(26.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // validDay is substituted into the string resource as its format argument.
        Text(
            text = stringResource(R.string.t__, privilege.validDay),
            fontSize = 16.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.W700
        )
    }
}

@Composable
fun renderPrivilegeCard(
    info: BizUserInfo,
    privilege: JudgeRenewPrivilgeInfo,
    listener: PrivilegeRenewListener
) {
    // Fixed at 320dp wide, the card grows in height with its content. Border and background share
    // the 16dp radius, so the outline follows the gradient's edge. Padding comes last, so it
    // insets the content but not the border or background.
    Box(
        modifier = Modifier
            .width(320.dp)
            .wrapContentHeight()
            .border(
                width = 1.5.dp,
                color = colorResource(R.color.bx),
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.l4), colorResource(R.color.g6)
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp)
    ) {
        VerticalSpacer(14.dp)
        // Because it is aligned to the Box's top-end corner, the close icon floats over the column
        // instead of taking space in it, and tapping it reports a cancel with no privilege.
        Image(
            painter = painterResource(R.drawable.privilege_close_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable {
                    listener.onRenewCancelled()
                }
        )
        // Box places its children on top of each other, so this column starts at the card's top
        // edge and its own 24dp spacer sets the gap above the heading.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(24.dp)
            // expireAt goes into the parameter named expireDays and is only formatted as text,
            // never converted.
            renderExpireDays(privilege.expireAt)
            VerticalSpacer(16.dp)
            renderUserAvatarRow(info, privilege)
            VerticalSpacer(18.dp)
            renderValidDayCard(privilege, listener)
            VerticalSpacer(20.dp)
        }
    }
}

@Composable
fun renderExpireDays(expireDays: Int) {
    Text(
        text = stringResource(R.string.jii, expireDays),
        color = colorResource(R.color.vr),
        fontSize = 18.sp,
        fontWeight = androidx.compose.ui.text.font.FontWeight.W900
    )
}

@Composable
fun renderUserAvatarRow(
    info: BizUserInfo,
    privilege: JudgeRenewPrivilgeInfo
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(R.color.hi),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing avatar falls back to an empty-string model, so the loader always receives a
        // non-null value.
        GlideAsyncImage(
            model = info.core.avatar?.url ?: "",
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            options = GlideExtension.DEFAULT.copy()
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp)
        ) {
            Text(
                text = info.nickname,
                color = colorResource(R.color.xrr),
                fontSize = 14.sp
            )
            Text(
                text = stringResource(R.string.qnn, privilege.expireAt),
                color = colorResource(R.color.u3),
                fontSize = 13.sp
            )
        }
        // Uses the same copied default loader options as the avatar, but without the circle clip,
        // so the picture keeps square corners.
        GlideAsyncImage(
            model = privilege.nobilityPic,
            modifier = Modifier
                .size(70.dp),
            contentScale = ContentScale.Crop,
            contentDescription = null,
            options = GlideExtension.DEFAULT.copy()
        )
    }
}

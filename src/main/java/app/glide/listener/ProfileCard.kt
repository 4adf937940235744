/*
 * Builds one row of a user list: ProfileCard fills the avatar, name and detail slots of
 * UserListItem and passes an optional caller-supplied trailing slot plus the click handler.
 * UserNameRow and UserDetailRow each read a nullable BizUserInfo and draw only the parts whose
 * data is present. The avatar size and online status come from caller flags, not from the user
 * info.
 */
package app.glide.listener

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.fixedSpacer as HorizontalSpacer
import app.ui.components.AnimationImage
import app.ui.components.AvatarView
import mapper.OrientationLabels.getOrientationText
import app.ui.components.buildGradient as nameColorBrush
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.VerificationStatus
import app.ui.components.showBadgeIcon

// 头像 + 昵称行 + 资料行，右侧区域可由调用方补充
@Composable
fun ProfileCard(
    info: BizUserInfo?,
    showBadge: Boolean = false,
    isOnline: Boolean = false,
    status: OnlineStatus = OnlineStatus.ONLINE_STATUS_NONE,
    onClick: (() -> Unit)? = null,
    extra: (@Composable () -> Unit)? = null
) {
    // Trailing padding is 12 only when extra is given, so a card without extra content has no
    // right-hand gap; the trailing slot then renders nothing.
    UserListItem(
        leadingContent = {
            Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                // With null info the avatar gets an empty URL and no wear animation. The size
                // grows from 64 to 74 when isOnline is true, and status is passed on separately
                // from that flag.
                AvatarView(
                    url = info?.avatar?.url ?: "",
                    dpSize = if (isOnline) 74 else 64,
                    animationInfo = info?.privilege?.avatarWear,
                    onlineStatus = status
                )
            }
        },
        headlineContent = { UserNameRow(info, showBadge) },
        supportingContent = { UserDetailRow(info) },
        trailingContent = { extra?.invoke() },
        trailingPadding = if (extra != null) 12 else 0,
        onClick = onClick
    )
}

// 昵称（按特权配色渐变）+ 勋章 + 认证标识 + 徽章
@Composable
fun UserNameRow(
    info: BizUserInfo?,
    showBadge: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The nickname brush uses the privilege name colours, each mapped through Color(value),
        // with nickname_default as the fallback; missing privilege or colours give an empty list.
        // The name is kept to one line with an ellipsis.
        Text(
            text = info?.nickname ?: "",
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                brush = nameColorBrush(
                    (info?.privilege?.nameColors ?: listOf()).map { Color(it.value) },
                    colorResource(R.color.nickname_default)
                )
            )
        )
        HorizontalSpacer(2.dp)
        // The medal and its 2dp spacer appear only when the privilege holds a first medal.
        if (info?.privilege?.firstMedal != null) {
            AnimationImage(info.privilege?.firstMedal!!, Modifier.size(18.dp))
            HorizontalSpacer(2.dp)
        }
        // The verified icon appears only for the PASS status, pushed 3dp down inside its box.
        if (info?.verificationStatus == VerificationStatus.VERIFICATION_STATUS_PASS) {
            Box(modifier = Modifier.padding(top = 3.dp)) {
                Image(
                    painter = painterResource(2131231355),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
            HorizontalSpacer(2.dp)
        }
        // The badge depends only on the caller's flag, not on info.
        if (showBadge) {
            showBadgeIcon()
        }
    }
}

// 性取向 + 年龄 + 国旗，之间以竖线分隔
@Composable
fun UserDetailRow(
    info: BizUserInfo?
) {
    // Null info leaves the detail row empty.
    info ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The orientation label and its divider are drawn only when the mapped text is non-empty,
        // so otherwise the age leads the row with no divider before it.
        if (getOrientationText(info.sexualOrientation).isNotEmpty()) {
            Text(
                text = getOrientationText(info.sexualOrientation),
                style = TextStyle(
                    color = colorResource(R.color.user_info_text),
                    fontSize = 12.sp,
                    lineHeight = 14.sp
                )
            )
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(1.dp, 10.dp)
                    .background(colorResource(R.color.info_divider))
            )
        }
        // The age is always shown once info is present, as its plain string form.
        Text(
            text = "${info.age}",
            color = colorResource(R.color.user_info_text),
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
        val country = info.country
        // The divider and flag show only for a non-null, non-empty image URL; a null country makes
        // isNullOrEmpty true, so both are skipped.
        if (!country?.image.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(1.dp, 10.dp)
                    .background(colorResource(R.color.info_divider))
            )
            // Clipping before sizing crops the image to a 14dp circle, and the same placeholder
            // covers both loading and failure.
            GlideAsyncImage(
                model = country?.image ?: "",
                contentDescription = null,
                modifier = Modifier.clip(CircleShape).size(14.dp),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.country_placeholder,
                error = R.drawable.country_placeholder
            )
        }
    }
}

/*
 * Compose pieces for one chat message item: a padded container, a row that places the avatar, the
 * content and a send-status indicator, and navigation to a user's profile. MessageRow reads a
 * resend callback and a user from ChatMessageDefaults composition locals. It picks the layout
 * direction from o0_2.n2(message) and passes the callback to MessageStatusIndicator. Tapping the
 * avatar calls openPersonalPage, which builds a navigation request through Services and starts it.
 */
package app.message.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.lifecycle.ActivityTracker
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMSentStatus
import chat.message.ui.ChatMessageDefaults
import app.locator.Services
import app.logging.AppLogger
import app.blur.fixedSpacer as HorizontalSpacer
import app.blur.throttledClickDefault as clickAction
import app.ui.components.LoadingIndicator
import app.ui.components.AvatarView

/**
 * Despite the name, this is used only as the vertical padding in dp of the container and the row;
 * avatars are drawn at 40.
 */
private const val AVATAR_SIZE = 10

@Composable
internal fun MessageContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(vertical = AVATAR_SIZE.dp)) {
        content()
    }
}

/* Message row: own messages are aligned to the end with the avatar after the content */
@Composable
internal fun MessageRow(message: IMMessage, content: @Composable () -> Unit) {
    val resend = ChatMessageDefaults.resendActionState.current
    val user = ChatMessageDefaults.nullActionState.current
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = AVATAR_SIZE.dp),
        horizontalArrangement = if (o0_2.n2(message)) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When n2 holds, the status and content sit in a weighted inner row pushed to the end,
        // followed by the avatar. Otherwise the order is mirrored: the avatar comes first and the
        // status follows the content.
        if (o0_2.n2(message)) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MessageStatusIndicator(message, resend)
                HorizontalSpacer(10.dp)
                content()
            }
            HorizontalSpacer(8.dp)
            // Tapping the avatar opens the profile of the sender renderMessage provides, which may be null.
            AvatarView(user?.avatar?.url ?: "", 40, Modifier.clickAction { openPersonalPage(user) })
        } else {
            AvatarView(user?.avatar?.url ?: "", 40, Modifier.clickAction { openPersonalPage(user) })
            HorizontalSpacer(8.dp)
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
                HorizontalSpacer(10.dp)
                MessageStatusIndicator(message, resend)
            }
        }
    }
}

/*Message Status Indicator*/
@Composable
internal fun MessageStatusIndicator(message: IMMessage, retry: (() -> Unit)?) {
    // A status icon appears only when o0_2.n2(message) holds and a retry callback exists. In every
    // other case a 20 dp spacer, the same size as the icon, takes its place.
    if (o0_2.n2(message) && retry != null) {
        when (message.sentStatus) {
            IMSentStatus.SENDING -> LoadingIndicator(20f)
            // A failed send shows an icon that calls retry when tapped, through the clickAction
            // modifier.
            IMSentStatus.FAILED -> Image(
                painter = painterResource(2131231332),
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickAction(retry),
            )
            else -> Spacer(Modifier.size(20.dp))
        }
    } else {
        Spacer(Modifier.size(20.dp))
    }
}

internal fun openPersonalPage(user: BizUserInfo?) {
    if (user != null) {
        val userUid = user.uid.toString()
        // A uid of 10002 is logged as an error and is never navigated to.
        if (userUid == "10002") {
            AppLogger.instance.error("RouteInit", "goPersonalPage uid is 10002")
            return
        }
        // With no tracked current activity, o0_2.i is used instead. The request carries the
        // referer, the uid and the user object before start().
        val postcard = Services.getBinding()
            .activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "user_profile")
        postcard.putString("referer", "message")
        postcard.putLong(user.uid, "uid")
        postcard.putParcelable(user, "user")
        postcard.start()
    } else {
        AppLogger.instance.error("RouteInit", "goPersonalPage uid is null")
    }
}

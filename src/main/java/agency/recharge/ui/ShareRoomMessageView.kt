/*
 * Renders a shared-room chat message as a card with a title, the room's cover and name, and a join
 * button, and sends the user into that room when the button is tapped. On a tap,
 * JoinRoomClickAction picks the game-room or live-room screen from the room type. It fills the
 * request with the room id, invite token and a source tag, then starts it. It then logs the tap
 * and sends a click event carrying the sharer's uid and the room id. The user info comes from
 * LocalBizUserInfo once, during composition, and the click lambda keeps that value.
 */
package agency.recharge.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lifecycle.ActivityTracker
import app.locator.Services
import app.ui.components.LoadingButton as ActionButton
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.im.ShareRoomMessageContent
import com.live.darling.data.model.room.RoomType
import com.live.darling.data.model.user.BizUserInfo
import app.helpers.CommonHelper.dpToPxComposable
import chat.message.ui.ChatMessageDefaults.nullActionState as LocalBizUserInfo
import app.logging.AppLogger
import app.misc2.EventTracker
import app.blur.heightSpacer as VerticalSpacer

@Composable
fun ShareRoomMessageCard(
    content: ShareRoomMessageContent,
) {
    // This is read here, in composable scope, and captured by the onClick lambda, which runs
    // later, outside composition.
    val bizUserInfo = LocalBizUserInfo.current

    Column {
        Text(
            text = stringResource(id = R.string.w7),
            fontWeight = FontWeight.Bold,
            fontSize = dpToPxComposable(14),
            color = colorResource(id = R.color.zy)
        )

        VerticalSpacer(10.dp)

        // The fixed 48 dp height matches the 48 dp cover, so the image fills the row's height and
        // the name is centred next to it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.jj), RoundedCornerShape(6.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val roomCoverUrl = content.roomCoverUrl

            GlideAsyncImage(
                model = roomCoverUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(6.dp))
            )

            // The room name is passed as the format argument of the R.string.gt resource.
            Text(
                text = stringResource(
                    id = R.string.gt,
                    content.roomName
                ),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = colorResource(id = R.color.zy),
                fontSize = dpToPxComposable(12)
            )
        }

        VerticalSpacer(10.dp)

        ActionButton(
            onClick = { JoinRoomClickAction(content, bizUserInfo) },
            height = 40f
        ) {
        }
    }
}

private fun JoinRoomClickAction(
    content: ShareRoomMessageContent,
    bizUserInfo: BizUserInfo?
) {
    // Only game rooms need a game type. Every other room type goes to the live_room screen.
    if (content.roomType == RoomType.Game) {
        val gameType = content.gameType
        // With no game type there is no game code to pass. The tap is logged and the function
        // returns before the click event is sent.
        if (gameType == null) {
            AppLogger.info("RouteInit", "ShareRoom -> joinRoom gameType is null")
            return
        }

        val roomId = content.roomId
        val inviteToken = content.inviteToken
        // Falls back to o0_2.i when no activity is shown.
        val postcard = Services.getBinding().activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "match_game_room")
        postcard.putString("gameCode", gameType.gameCode)
        postcard.putLong(roomId, "roomId")
        postcard.putString("pageFrom", "share_room_msg")
        postcard.putString("invite_token", inviteToken)
        postcard.putBoolean("canBeViewer", true)
        postcard.start()
    } else {
        val roomId = content.roomId
        val inviteToken = content.inviteToken
        val postcard = Services.getBinding().activityRequest(ActivityTracker.currentActivity ?: o0_2.i, "live_room")
        // If no request comes back, no screen opens, but the click event below is still sent.
        if (postcard != null) {
            postcard.putLong(roomId, "roomId")
            postcard.putString("pageFrom", "share_room_msg")
            postcard.putString("invite_token", inviteToken)
            postcard.start()
        }
    }

    // A missing user or uid gives an empty share_user_id, and the event is sent anyway.
    val shareUserId = bizUserInfo?.uid?.toString() ?: ""
    val roomId = content.roomId.toString()
    AppLogger.info("StatisticUtil", "action:chat_invite_room_click,share_user_id:$shareUserId,room_id:$roomId")
    val event = EventTracker("chat_invite_room_click")
    event.put("share_user_id", shareUserId)
    event.put("room_id", roomId)
    event.priority = 0
    event.send()
}

/*
 * Compose UI that shows a titled horizontal row of users in rooms and draws nothing when the list
 * is empty. Each item shows a circular avatar with an SVGA animation view layered over it, plus a
 * one-line scrolling name. Tapping an item runs JoinRoomAction for that entry.
 */
package app.glide3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.blur.throttledClickDefault
import app.helpers.CommonHelper.dpToPxComposable
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.user.BizUserWithRoom

@Composable
fun RoomUserList(room:SnapshotStateList<BizUserWithRoom>) {
    // Reading the snapshot list here makes the composable recompose when entries are added or
    // removed.
    if (room.isNotEmpty()) {
        Column {
            Text(
                text = stringResource(id = R.string.yk),
                color = Color(0xFF121212),
                fontSize = dpToPxComposable(16),
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(
                    horizontal = 15.dp, vertical = 10.dp
                )
            )
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = 10.dp
                ), horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Items are addressed by position with no keys, so removing an entry in the middle
                // rebinds every later item to different data.
                items(room.size) {
                    RoomUserItem(room[it])

                }

            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoomUserItem(room: BizUserWithRoom) {
    // A missing user, avatar or nickname falls back to an empty string, so the image and the text
    // still render.
    val icon = room.user?.avatar?.smallerUrl ?: ""
    val name = room.user?.nickname ?: ""
    // Each throttled click builds a JoinRoomAction for this entry and invokes it at once.
    Column(modifier = Modifier.throttledClickDefault {
        JoinRoomAction(room)()
    }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The Box centers both children, so the 72.dp animation view extends (72 - 52) / 2 = 10.dp
        // past the 52.dp avatar on each side.
        Box(contentAlignment = Alignment.Center) {
            GlideAsyncImage(
                model = icon,
                contentDescription = null,
                modifier = Modifier.size(52.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            // CreateSvgaView builds the view once; PlayMicAnimation runs after creation and again
            // on recomposition.
            AndroidView(
                factory = CreateSvgaView, modifier = Modifier.size(72.dp), update = PlayMicAnimation
            )

        }
        // The 70.dp width with maxLines 1 keeps each name on one line, and basicMarquee scrolls
        // names wider than that.
        Text(
            text = name,
            color = Color(0xFF121212),
            fontSize = dpToPxComposable(12),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(top = 3.dp)
                .width(70.dp)
                .basicMarquee(),
        )
    }
}

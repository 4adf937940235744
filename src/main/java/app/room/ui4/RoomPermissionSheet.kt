/*
 * Draws a panel with rounded top corners: a header with a close image and a centered title, then
 * two tappable rows, each followed by a thin divider. Each tap is forwarded to the matching
 * optional member of callbacks, so with null callbacks every tap does nothing. The only data read
 * from the view model is permissionState. It picks the first row's trailing icon by comparing
 * against RoomPerm.ROOM_PERM_OPEN, and any other value shows the second image.
 */
package app.room.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.dalrarel.feature.live.chat.viewmodel.RoomPermissionViewModel
import com.live.darling.R
import com.live.darling.data.model.room.RoomPerm

/**
 * callbacks defaults to null, and each handler is also called with a safe call, so a missing
 * individual handler is skipped rather than failing.
 */
@Composable
fun RoomPermissionSheet(screen: RoomPermissionViewModel, callbacks: PermissionSheetCallbacks? = null) {
    // clip comes before background, so the fill is cut to the rounded top corners. Reversing them
    // would paint square corners behind the clip.
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.tg))
    ) {
        // Header: close icon on the left, title centered
        Box(
            Modifier
                .height(46.25.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Only the image bounds take the close tap, not the whole header. It has no content
            // description, so accessibility services get no label for it.
            Image(
                painterResource(R.drawable.n5),
                null,
                Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        onClick = {
                            callbacks?.onClose?.invoke()
                        }
                    )
            )
            // Aligned to the center of the full-width Box independently of the close image, so the
            // title stays centered whatever the image width.
            Text(
                stringResource(R.string.fp),
                Modifier.align(Alignment.Center),
                colorResource(R.color.vz),
                CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold
            )
        }
        // Full-width divider under the header. The later dividers are inset 12dp on each side to
        // line up with the row padding.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = colorResource(R.color.w_)
        )
        // clickable is applied before padding, so the entire 52dp row, padding included, responds
        // to taps.
        Box(
            Modifier
                .height(52.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        callbacks?.onPermissionClick?.invoke()
                    }
                )
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The label sits at the left through the Box's CenterStart content alignment.
            Text(
                stringResource(R.string.ri),
                fontSize = CommonHelper.dpToPxComposable(16),
                color = colorResource(R.color.os),
                fontWeight = FontWeight.Medium
            )
            // The icon Row is pinned to the right edge inside the padding. Label and icon share
            // the Box without being measured against each other, so a long label can run under the
            // icon.
            Row(
                Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon reflects whether the room is currently open
                Icon(
                    painterResource(
                        if (screen.permissionState.value == RoomPerm.ROOM_PERM_OPEN) R.drawable.w1 else R.drawable.cd
                    ),
                    null,
                    Modifier
                        .padding(start = 2.dp)
                        .size(18.dp),
                    tint = Color.White
                )
            }
        }
        // Separator between the two rows, inset to match their 12dp horizontal padding.
        HorizontalDivider(
            Modifier.padding(start = 12.dp, end = 12.dp),
            0.5.dp,
            colorResource(R.color.w_)
        )
        // Same layout as the first row, but taps go to onSecondItemClick.
        Box(
            Modifier
                .height(52.dp)
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        callbacks?.onSecondItemClick?.invoke()
                    }
                )
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Same text style as the first row's label, so the two rows look alike.
            Text(
                stringResource(R.string.w_),
                fontSize = CommonHelper.dpToPxComposable(16),
                color = colorResource(R.color.os),
                fontWeight = FontWeight.Medium
            )
            Row(
                Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed icon at 14dp rather than 18dp. Unlike the first row, it does not change
                // with any state.
                Icon(
                    painterResource(R.drawable.f3),
                    null,
                    Modifier
                        .padding(start = 2.dp)
                        .size(14.dp),
                    tint = Color.White
                )
            }
        }
        // Closing divider below the second row, with the same inset as the separator above it.
        HorizontalDivider(
            Modifier.padding(start = 12.dp, end = 12.dp),
            0.5.dp,
            colorResource(R.color.w_)
        )
    }
}

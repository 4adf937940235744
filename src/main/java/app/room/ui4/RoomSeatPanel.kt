/*
 * Builds the seat permission bottom sheet from the room UI state. It has a header with a back icon
 * and a centred title, then two option rows for SEAT_PERM_ALL and SEAT_PERM_APPLY separated by
 * dividers, then a bottom spacer. Each row's trailing icon is chosen by comparing
 * roomUiState.ownedSeat with that row's permission. Taps only forward to the optional
 * RoomSeatPanel callbacks. If the panel or a callback is null, the tap does nothing, and this code
 * never changes the permission itself.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.room.RoomUiState
import app.helpers.CommonHelper
import app.blur.heightSpacer
import com.live.darling.R
import com.live.darling.data.model.room.SeatPerm

/** Seat permission sheet: a header, then one row per selectable [SeatPerm], marked when it is the current one. */
@Composable
fun RoomSeatPanelContent(
    roomUiState: RoomUiState, seatSettingsPanel: RoomSeatPanel? = null
) {
    // Only the top corners are rounded, by 16dp. Clip comes before background, so the fill follows
    // the rounded shape.
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(R.color.tg))
    ) {
        // header: icon at the start, title in the centre
        Box(
            modifier = Modifier.height(46.25.dp).fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            // The click lambda is remembered with seatSettingsPanel as its key, so it is rebuilt
            // only when a different panel is passed. It reads onBack when tapped, so a null panel
            // or callback makes the tap a no-op.
            Image(
                painter = painterResource(R.drawable.n5),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).clickable(
                    onClick = remember(seatSettingsPanel) {
                        { seatSettingsPanel?.onBack?.invoke() }
                    }),
            )
            // Both header children align on their own inside the Box, so the title stays centred
            // whatever the width of the back icon.
            Text(
                text = stringResource(R.string.t0),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.vz),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.SemiBold,
            )
        }

        // divider
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(R.color.w_))

        // row for SEAT_PERM_ALL
        Box(
            modifier = Modifier.height(54.dp).fillMaxWidth().clickable(
                onClick = remember(seatSettingsPanel) {
                    { seatSettingsPanel?.onSelectAll?.invoke() }
                }).padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The clickable comes before padding, so the whole 54dp full-width row takes taps. The
            // label sits at the start through contentAlignment, and the Row below is pinned to the
            // end.
            Text(
                text = stringResource(R.string.uc),
                fontSize = CommonHelper.dpToPxComposable(16),
                color = colorResource(R.color.os),
                fontWeight = FontWeight.Medium,
            )
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                // Shows R.drawable.ub when ownedSeat is SEAT_PERM_ALL and R.drawable.cd otherwise.
                // For example, with ownedSeat set to SEAT_PERM_APPLY this row shows cd and the
                // next row shows ub. Color.Unspecified keeps the drawable's own colours.
                Icon(
                    painter = painterResource(
                        if (roomUiState.ownedSeat.value == SeatPerm.SEAT_PERM_ALL) R.drawable.ub
                        else R.drawable.cd
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp).size(18.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        // divider
        HorizontalDivider(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
            thickness = 0.5.dp,
            color = colorResource(R.color.w_)
        )

        // row for SEAT_PERM_APPLY
        Box(
            modifier = Modifier.height(54.dp).fillMaxWidth().clickable(
                onClick = remember(seatSettingsPanel) {
                    { seatSettingsPanel?.onSelectApply?.invoke() }
                }).padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Same layout as the ALL row, but a tap calls onSelectApply.
            Text(
                text = stringResource(R.string.b0),
                fontSize = CommonHelper.dpToPxComposable(16),
                color = colorResource(R.color.os),
                fontWeight = FontWeight.Medium,
            )
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                // Since ownedSeat holds one value, at most one of the two rows shows ub. Any value
                // other than ALL or APPLY leaves both rows showing cd.
                Icon(
                    painter = painterResource(
                        if (roomUiState.ownedSeat.value == SeatPerm.SEAT_PERM_APPLY) R.drawable.ub
                        else R.drawable.cd
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp).size(18.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        // divider
        HorizontalDivider(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
            thickness = 0.5.dp,
            color = colorResource(R.color.w_)
        )
        // Fixed 54dp bottom space, the same height as one option row.
        heightSpacer(54.dp)
    }
}

/*
 * Draws a seat through SeatItem at the fixed DEFAULT_SIZE and wrap-content width, passing the
 * other arguments through.
 */
package app.room.ui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import seat.state.SeatState

@Composable
fun showSpacer(
    flows: MicSpeakFlows,
    info: SeatItemInfo,
    seat: SeatState,
    onClick: () -> Unit
) {
    SeatItem(flows, seat, DEFAULT_SIZE, info, Modifier.wrapContentWidth(), onClick )
}

val DEFAULT_SIZE = 50f

package app.room.ui

import androidx.compose.foundation.layout.u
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
    SeatUi.SeatItem(flows, seat, DEFAULT_SIZE, info, Modifier.u(), onClick )
}

/**
 * Size in which every seat item rendered through showSpacer is drawn.
 */
val DEFAULT_SIZE = 50f

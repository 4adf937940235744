/*
 * Shows one mode option as a SeatItem of fixed ItemHeight.
 */
package app.room.ui

import androidx.compose.runtime.Composable

@Composable
fun ModeSelector(
    items: MicSpeakFlows,
    state: SeatItemInfo,
    modifier: SeatState,
    onOptionSelected: () -> Unit
) {
    // Arguments are forwarded crosswise: items as icon, state as modifier, modifier as itemInfo.
    SeatItem(
        icon = items,
        modifier = state,
        itemHeight = ItemHeight,
        itemInfo = modifier,
        onClick = onOptionSelected,
    )
}

const val ItemHeight = 44f

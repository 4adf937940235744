/*
 * Holds observable Compose state for one seat: its info, an enabled flag that starts false, and
 * text that starts as "0".
 */
package seat.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.live.darling.data.model.room.SeatInfo

/**
 * Mutable seat state: [seatInfoState], [enabled], [text].
 */
class SeatState(info: SeatInfo) {
    val seatInfoState: MutableState<SeatInfo> = mutableStateOf(info)
    val enabledState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * enabled and text point to the same objects as enabledState and textState, so a write through
     * either name changes both.
     */
    val enabled: MutableState<Boolean> = enabledState
    val textState: MutableState<String> = mutableStateOf("0")
    val text: MutableState<String> = textState

    fun getSeatInfo(): SeatInfo = seatInfoState.value
}

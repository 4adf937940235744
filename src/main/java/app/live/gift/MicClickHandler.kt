/*
 * Opens a seat menu when a mic seat is clicked. Game rooms use SeatClickHandler and every other
 * room type uses SeatMenuController. Each click builds a new handler from the component's RTC view
 * model.
 */
package app.live.gift

import com.dalrarel.feature.live.chat.ui.roomcomponent.RoomType
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel
import com.live.darling.data.model.room.SeatInfo
import live.seat.SeatClickHandler
import live.seat.SeatMenuController

class MicClickHandler(
    private val component: RoomMicComponent
) : (Int, SeatInfo) -> Unit {
    override fun invoke(seatNo: Int, seatInfo: SeatInfo) {
        val rtcViewModel = component.rtcViewModel
        when {
            component.roomType == RoomType.Game ->
                SeatClickHandler(rtcViewModel, component).showSeatMenu(seatNo, seatInfo)
            else ->
                SeatMenuController(rtcViewModel, component).showSeatMenu(seatNo, seatInfo)
        }
    }
}

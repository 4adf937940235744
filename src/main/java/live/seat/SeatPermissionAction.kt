/*
 * When invoked, picks the seat event to send: SeatState when the room settings require applying
 * for seats and no seat info is found for the current user, and SeatUpdateState otherwise.
 */
package live.seat

import androidx.compose.material3.findSeatInfo
import app.di.ServiceLocator
import app.live.room.SeatState
import app.live.room.SeatUpdateState
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.room.RoomSettingsKt

class SeatPermissionAction(val host: SeatMenuController, val seat: SeatInfo) : Function0<Unit> {
  override fun invoke() {
    host.viewModel.dispatchEvent(
      (if (host.roomState?.roomDetail?.room_settings?.let { RoomSettingsKt.seatPermissionIsApply(it) } == true && findSeatInfo(ServiceLocator.getCurrentUserId()) == null) {
        SeatState(seat)
      } else {
        SeatUpdateState(seat)
      })
    )
  }
}

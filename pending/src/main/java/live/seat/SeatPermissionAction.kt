package live.seat

import androidx.compose.material3.o0_2
import app.di.ServiceLocator
import app.live.room.SeatState
import app.live.room.SeatUpdateState
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.data.model.room.seatPermissionIsApply
import kotlin.jvm.functions.Function0

class SeatPermissionAction(val host: SeatMenuController, val seat: SeatInfo) : Function0<Unit> {
  override fun invoke() {
    // The seat goes through SeatState only when the room needs an application and the current-user
    // check yields null. Otherwise, including a null room state, the seat updates directly.
    host.viewModel.dispatch(
      (if (host.roomState?.roomDetail?.room_settings?.seatPermissionIsApply() == true && o0_2.l2(ServiceLocator.currentUserId()) == null) {
        SeatState(seat)
      } else {
        SeatUpdateState(seat)
      })
    )
  }
}

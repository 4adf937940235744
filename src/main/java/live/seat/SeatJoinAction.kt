/*
 * Deferred action that dispatches a SeatUpdateState for the captured seat through the host's view
 * model.
 */
package live.seat

import app.live.room.SeatUpdateState
import com.live.darling.data.model.room.SeatInfo

class SeatJoinAction(val host: SeatMenuController, val seat: SeatInfo) : Function0<Unit> {
  override fun invoke() {
    host.viewModel.dispatchEvent(SeatUpdateState(seat))
  }
}

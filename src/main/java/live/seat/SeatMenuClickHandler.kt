/*
 * Maps the id of a tapped seat-menu item to one operation on the captured seat. Most ids dispatch
 * a room event through the host view model; the others open the user profile, take the mic behind
 * a record-audio permission request, or show the online invite dialog. Ids that match no branch do
 * nothing.
 */
package live.seat

import app.live.room.KickedState
import app.live.room.SeatLockState
import app.live.room.SeatMuteState
import app.live.room.SeatPermissionEvent
import app.live.room.SeatRemovedState
import app.live.room.SeatUpdateEvent
import app.permission2.Permissions
import app.permission2.PermissionsKt.requestFragmentPermissionsWithAction
import app.room.ui4.OnlineInviteDialogs
import com.live.darling.data.model.room.SeatInfo

class SeatMenuClickHandler(
  val host: SeatMenuController,
  val seat: SeatInfo,
  val menu: SeatMenuDialog
) : Function1<String, Unit> {
  override fun invoke(itemId: String) {
    when (itemId) {
      "open_mic" -> {
        host.viewModel.dispatchEvent(SeatMuteState(seat, false))
      }

      "close_mic" -> {
        host.viewModel.dispatchEvent(SeatMuteState(seat, true))
      }

      "lock_mic" -> {
        host.viewModel.dispatchEvent(SeatPermissionEvent(seat, true))
      }

      "unlock_mic" -> {
        host.viewModel.dispatchEvent(SeatPermissionEvent(seat, false))
      }

      "mute_mic" -> {
        host.viewModel.dispatchEvent(SeatLockState(seat, true))
      }

      "unmute_mic" -> {
        host.viewModel.dispatchEvent(SeatLockState(seat, false))
      }

      "off_mic" -> {
        host.viewModel.dispatchEvent(SeatUpdateEvent(seat))
      }

      "user_profile" -> {
        host.showUserProfile(seat)
      }

      "take_mic" -> {
        // The seat update is handed to the permission helper as SeatJoinAction instead of being
        // dispatched here, so it runs through that helper's permission flow.
        requestFragmentPermissionsWithAction(
          host.fragment,
          arrayOf(Permissions.recordAudio),
          
            SeatJoinAction(host = host, seat = seat)
        )
      }

      "kick_off_mic" -> {
        // 移除
        if (menu.privilege?.forbidKickMic != true) {
          // A null privilege counts as not forbidden, so removal goes ahead unless forbidKickMic
          // is explicitly true.
          host.viewModel.dispatchEvent(SeatRemovedState(seat))
        }
      }

      "kick_off_room" -> {
        // Nothing happens when the seat has no occupant uid.
        seat.roomUserInfo?.baseUser?.uid?.let { uid ->
          if (menu.privilege?.forbidKickRoom != true) {
            host.viewModel.dispatchEvent(KickedState(uid))
          }
        }
      }

      "invite_mic" -> {
        val selectedPosition = seat.seatIndex
        // The owner-or-admin flag is false when roomState is null.
        OnlineInviteDialogs.newInstance(host.roomState?.isOwnerOrAdmin == true, selectedPosition)
          .show(host.fragment.getChildFragmentManager(), "online_list")
      }
    }
  }
}

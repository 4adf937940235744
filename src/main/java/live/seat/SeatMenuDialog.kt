/*
 * Seat menu dialog that loads the selected occupant's in-room privileges and adjusts its items to
 * match. On creation it sends UserSelected for the seat's uid to a UserInRoomPrivilegeViewModel
 * scoped to this dialog. When a UserInRoomOptState arrives through onUiEvent, the privilege is
 * stored for SeatMenuClickHandler to check, and forbidden kick items are retyped as CANCEL.
 * seatInfo must be set before onCreate, or no privilege lookup is sent.
 */
package live.seat

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.live.room.RoomOptState
import com.dalrarel.feature.live.chat.viewmodel.UserEvent
import com.dalrarel.feature.live.chat.viewmodel.UserInRoomPrivilegeViewModel
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege
import com.live.darling.data.model.room.SeatInfo
import com.live.darling.design.dialog.BottomSheetSelection
import com.live.darling.design.dialog.SelectionType

class SeatMenuDialog : HiltSeatDialog() {
  /**
   * Stays null until a privilege state arrives, and SeatMenuClickHandler treats null as allowing
   * both kicks.
   */
  var privilege: UserInRoomOptPrivilege? = null
  var seatInfo: SeatInfo? = null
  val viewModel: ViewModelLazy<UserInRoomPrivilegeViewModel>

  init {
    // The owner is the dialog itself, so the view model's store, factory and extras all come from
    // this dialog.
    val owner by lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
    viewModel = ViewModelLazy(
      { this },
      UserInRoomPrivilegeViewModel::class,
      { owner.viewModelStore },
      {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory
      },
      {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      }
    )
  }

  override fun onUiEvent(state: BaseViewState) {
    if (state is RoomOptState.UserInRoomOptState) {
      privilege = state.privilege
      // Items are only ever switched to CANCEL here; a later state with the flag false does not
      // restore them.
      if (state.privilege.forbidKickMic) {
        // When the item is found, it is replaced in place with the same id and content and the
        // type CANCEL; a missing item (index -1) is skipped.
        selections.indexOfFirst { it.id == "kick_off_mic" }.takeIf { it != -1 }?.let {
          val selection = selections[it]
          selections.set(
            index = it,
            element = BottomSheetSelection(
              id = selection.id,
              content = selection.content,
              type = SelectionType.CANCEL
            )
          )
        }
      }
      if (state.privilege.forbidKickRoom) {
        selections.indexOfFirst { it.id == "kick_off_room" }.takeIf { it != -1 }?.let {
          val selection = selections[it]
          selections.set(
            index = it,
            element = BottomSheetSelection(
              id = selection.id,
              content = selection.content,
              type = SelectionType.CANCEL
            )
          )
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // No lookup is sent when seatInfo or its occupant uid is null.
    seatInfo?.roomUserInfo?.baseUser?.uid?.let {
      viewModel.value.dispatchEvent(UserEvent.UserSelected(it))
    }
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}

/*
 * Holds, as Compose state, the privileges that apply to a selected user in the room, starting from
 * a default UserInRoomOptPrivilege. A UserSelected event launches FetchUserInRoomPrivilege with
 * this view model and the user's id. privilege is a read-only view of the same state object as
 * _privilege.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.live.room.FetchUserInRoomPrivilege
import app.privilege.RechargeRepository
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege
import kotlin.coroutines.EmptyCoroutineContext

class UserInRoomPrivilegeViewModel(
    val repository: RechargeRepository
) : BaseViewModel<ViewEvent, BaseViewState>() {

    val _privilege: MutableState<UserInRoomOptPrivilege> =
                    mutableStateOf(
                        UserInRoomOptPrivilege()
                    )

    val privilege: State<UserInRoomOptPrivilege> = _privilege

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a UserEvent makes this cast throw.
        val evt = event as UserEvent
        when (evt) {
            is UserEvent.UserSelected -> {
                // Every selection starts a new fetch; nothing here cancels a fetch still running
                // for an earlier user.
                launchWithContext(
                    EmptyCoroutineContext) { FetchUserInRoomPrivilege(
                        this@UserInRoomPrivilegeViewModel,
                        evt.userId
                    )() }
            }
        }
    }

}

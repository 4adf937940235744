/*
 * Handles user-related events for a room user view by sending each supported event type to a
 * launched action. Each action receives data from the event, or this view model along with it. The
 * nickname, privilege and userInfo holders are never written in this class.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomUserInfo
import kotlin.coroutines.EmptyCoroutineContext
import app.live.room.IdleEvent
import app.live.room.LoadUserOnlineStatus
import app.live.room.RoomTimeState
import app.live.room.fetchRoomUserInfo
import app.live.room.toggleRoomUser
import app.live.room.TimedLongEvent
import app.live.room.fetchUserRoles
import app.live.room.UserSeatState
import app.room2.RoomQueryApi

class RoomUserViewModel(val repository: RoomQueryApi) : BaseViewModel<ViewEvent, BaseViewState>() {
    var userInfo: RoomUserInfo? = null
    val nicknameState = mutableStateOf("")
    val privilege = mutableStateOf<com.live.darling.data.model.user.UserPrivilege?>(null)

    init {
        mutableStateOf(emptyList<Any>())
    }

    val tagState = mutableStateOf(null)

    override fun handleEvent(event: ViewEvent) {
        // Event types are checked in order by an if chain, and any other event type is ignored.
        if (event is UserSeatState) {
            val name = event.userId
            val seatId = event.seatId
            // Each action runs in its own coroutine, so handleEvent returns before the fetch
            // completes.
            launchWithContext(EmptyCoroutineContext) { fetchRoomUserInfo(name, seatId) }
        } else if (event is RoomTimeState) {
            launchWithContext(EmptyCoroutineContext) { toggleRoomUser(event) }
        } else if (event is IdleEvent) {
            launchWithContext(EmptyCoroutineContext) { fetchUserRoles() }
        } else if (event is TimedLongEvent) {
            // Only this action receives the view model itself, along with the event's value.
            launchWithContext(EmptyCoroutineContext) { LoadUserOnlineStatus(this@RoomUserViewModel, event.value)() }
        }
    }
}

/*
 * View events for a room's start and stop, and for a user entering it.
 */
package com.dalrarel.feature.live.chat.viewmodel

import app.base2.ViewEvent
import app.events2.UserEnterRoomEvent

sealed class RoomAction : ViewEvent() {

    object RoomStart : RoomAction()

    object RoomStop : RoomAction()

    data class UserEnterRoom(val event: UserEnterRoomEvent) : RoomAction()
}

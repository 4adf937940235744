/*
 * Gives a lambda that returns the current session's room info view model, or null otherwise.
 */
package app.live.room

import app.room3.RoomDataProvider
import app.viewmodel.ViewModelHost

fun defaultCurrentRoomDetailProvider(): () -> RoomDataProvider? =
    {
        val session = app.room.RoomManager.instance.currentSession
        (session as? ViewModelHost)?.roomInfoViewModel
    }

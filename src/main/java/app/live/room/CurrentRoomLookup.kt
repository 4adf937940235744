/*
 * A callable singleton that returns the current room session's seat list provider, or null when
 * there is no session or it is not a ViewModelHost.
 */
package app.live.room

import app.room3.SeatListDataProvider
import app.viewmodel.ViewModelHost
import app.room.RoomManager

object CurrentRoomLookup:()->SeatListDataProvider?{

    override fun invoke(): SeatListDataProvider? {
        val current=RoomManager.instance.currentSession
        return  (current as? ViewModelHost)?.seatListProvider
    }
}

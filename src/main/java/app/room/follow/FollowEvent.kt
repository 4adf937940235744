package app.room.follow

import app.base2.ViewEvent

/** A load of the followed rooms list: FollowRoomViewModel starts the room load for each kind. */
abstract class FollowEvent(val refresh: Boolean, val roomId: Long) : ViewEvent()

class FollowRefresh(refresh: Boolean, roomId: Long) : FollowEvent(refresh, roomId)

class FollowLoadMore(roomId: Long) : FollowEvent(false, roomId)

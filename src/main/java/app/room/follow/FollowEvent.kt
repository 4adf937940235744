package app.room.follow

import app.base2.ViewEvent

/** Loads of the followed-rooms list of one user ([roomId]); [refresh] starts again from the first page. */
sealed class FollowEvent(val refresh: Boolean, val roomId: Long) : ViewEvent()

class FollowRefresh(refresh: Boolean, roomId: Long) : FollowEvent(refresh, roomId)

class FollowLoadMore(roomId: Long) : FollowEvent(false, roomId)

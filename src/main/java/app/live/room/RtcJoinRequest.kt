package app.live.room

/**
 * Asks the room's RTC view model to enter the room and join its RTC channel (EnterRoomRequest
 * runs it): who enters, the room password, the invite token and, for game rooms, the game.
 */
class RtcJoinRequest(
    val roomId: Long,
    val userId: Long,
    val password: String,
    val inviteToken: String?,
    val gameCode: String,
    val canBeViewer: Boolean,
) : SeatEvent()

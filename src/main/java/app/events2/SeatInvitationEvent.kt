/*
 * Holds a seat index (0 by default) plus an optional inviter and invitee.
 */
package app.events2

import com.live.darling.data.model.room.RoomUserInfo

data class SeatInvitationEvent(
    val seatIndex: Long = 0,
    val inviter: RoomUserInfo? = null,
    val invitee: RoomUserInfo? = null,
)

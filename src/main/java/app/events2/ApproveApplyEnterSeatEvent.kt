package app.events2

/**
 * The seat an approved apply-to-enter-seat push names (RoomPushChannels.approveApplyEnterSeat).
 */
data class ApproveApplyEnterSeatEvent(
    val seatIndex: Long = 0,
)

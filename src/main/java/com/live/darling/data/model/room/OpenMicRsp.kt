/*
 * Response holding one required SeatList, which has no default.
 */
package com.live.darling.data.model.room

data class OpenMicRsp(
    val seatList: SeatList
)

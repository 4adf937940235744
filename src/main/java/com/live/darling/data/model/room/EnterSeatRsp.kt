/*
 * Response wrapping an optional seat list that defaults to null.
 */
package com.live.darling.data.model.room

data class EnterSeatRsp(val seatList: SeatList? = null)

/*
 * Serializable data class for one sent-gift entry, with every field defaulting to zero or null.
 */
package com.live.darling.data.model.revenue

import java.io.Serializable

data class GiftRecord(
    val id: Long = 0L,
    val gift_info: GiftInfo? = null,
    val quantity: Int = 0,
    val sender: UserInfo? = null,
    val receiver_: UserInfo? = null,
    val time_sent: Long = 0L
) : Serializable

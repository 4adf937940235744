/*
 * One gift in the bag with its count; the gift may be absent.
 */
package com.live.darling.data.model.revenue

import java.io.Serializable

data class GiftBag(
    val gift_info: GiftInfo? = null,
    val quantity: Int = 0,
) : Serializable

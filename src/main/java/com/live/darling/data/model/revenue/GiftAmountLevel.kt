/*
 * Pairs an amount with a level, both defaulting to zero.
 */
package com.live.darling.data.model.revenue

data class GiftAmountLevel(
    val amount: Long = 0,
    val level: Int = 0,
)

/*
 * Per-type match settings: the coin cost and the number of free uses.
 */
package com.live.darling.data.model.match

data class UserMatchConfig(
    val type: UserMatchType,
    val costCoin: Int,
    val freeTimes: Int
)

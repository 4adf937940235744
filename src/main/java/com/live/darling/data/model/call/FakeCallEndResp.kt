/*
 * Holds whether the balance suffices, the duration and the coins spent, defaulting to false and
 * zero.
 */
package com.live.darling.data.model.call

data class FakeCallEndResp(
    val isEnoughBalance: Boolean = false,
    val duration: Long = 0,
    val costCoin: Long = 0,
)

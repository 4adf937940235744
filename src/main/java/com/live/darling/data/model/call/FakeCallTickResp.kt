/*
 * Carries remaining video time, video end time and a recharge flag, defaulting to zero or false.
 */
package com.live.darling.data.model.call

data class FakeCallTickResp(
    val videoRemainTime: Long = 0,
    val videoEndTime: Long = 0,
    val isShowRecharge: Boolean = false,
)

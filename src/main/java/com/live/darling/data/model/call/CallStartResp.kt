/*
 * Holds the data returned when a call starts. Every field defaults to an empty string or zero.
 */
package com.live.darling.data.model.call

data class CallStartResp(
    val sid: String = "",
    val channel: String = "",
    val agoraToken: String = "",
    val costPerMin: Long = 0,
    val incomePerMin: Long = 0,
    val consumeUid: Long = 0,
    val incomeUid: Long = 0
)

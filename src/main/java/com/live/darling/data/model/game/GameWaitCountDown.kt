/*
 * Timing values for a wait countdown.
 */
package com.live.darling.data.model.game

/**
 * Every field defaults to 0 when omitted.
 */
data class GameWaitCountDown(
    val startTime: Long = 0,
    val nowTs: Long = 0,
    val countDown: Long = 0,)

/*
 * Carries an optional game wait countdown and a flag for whether a countdown applies.
 */
package com.live.darling.data.model.game

data class GetSudGameConfigRsp(
    val countDown: GameWaitCountDown? = null,
    val isNeedCountDown: Boolean = false,
)

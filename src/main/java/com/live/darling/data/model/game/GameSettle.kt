/*
 * Base for settlement results, shared by confront and rank settlements.
 */
package com.live.darling.data.model.game

import android.os.Parcelable

/**
 * 结算模型
 */
sealed class GameSettle : Parcelable {

    /**
     * Countdown value carried with each settlement.
     */
    abstract val countdown: Int

    /**
     * Users covered by the settlement.
     */
    abstract val users: List<GameSettleUser>

}

/*
 * A settlement split into winners and losers.
 */
package com.live.darling.data.model.game

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 对抗类结算
 */
@Parcelize
data class GameConfrontSettle(
    override val countdown: Int,
    val win: List<GameSettleUser>,
    val lose: List<GameSettleUser>,
) : GameSettle() {

    /**
     * Built lazily as losers followed by winners. It is not parcelled, so it is rebuilt from the
     * two lists after unparcelling.
     */
    @IgnoredOnParcel
    override val users: List<GameSettleUser> by lazy { lose + win }

    /**
     * Also true when both lists are empty.
     */
    fun is1v1() = win.size <= 1 && lose.size <= 1
}

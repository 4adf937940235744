package com.live.darling.data.model.game

import kotlinx.parcelize.Parcelize

/**
 * 排名类结算
 */
@Parcelize
data class GameRankSettle(
    override val countdown: Int,
    override val users: List<GameSettleUser>,

) : GameSettle()

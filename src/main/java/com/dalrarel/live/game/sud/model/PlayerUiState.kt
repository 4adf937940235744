package com.dalrarel.live.game.sud.model

/** A snapshot of the game's players: the captain, the joined players, the ready ones and the players of each team (1: seats 0-1, 2: the others). */
data class PlayerUiState(
    val roomId: String?,
    val playerIds: List<String>,
    val readyIds: Set<String>,
    val seatGroups: Map<Int, List<String>>?
)

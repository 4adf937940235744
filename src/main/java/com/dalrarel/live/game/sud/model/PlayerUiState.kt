package com.dalrarel.live.game.sud.model

/** A snapshot of the game's players: the captain, the joined players, the ready ones and each player's team. */
data class PlayerUiState(
    val roomId: String?,
    val playerIds: List<String>,
    val readyIds: Set<String>,
    val seatGroups: Map<String, Int>?
)

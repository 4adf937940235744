/*
 * A response model that carries only the room id of a game match.
 */
package com.live.darling.data.model.room.game

data class GameMatchResp(
    val roomId: Long
)

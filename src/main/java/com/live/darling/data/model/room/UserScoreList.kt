/*
 * Holds a timestamp and a list of user score entries, both defaulting to empty.
 */
package com.live.darling.data.model.room

data class UserScoreList(
    val timestamp: Long = 0,
    val userScoreInfos: List<UserScoreInfo> = emptyList()
)

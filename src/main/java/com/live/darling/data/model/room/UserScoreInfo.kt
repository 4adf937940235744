package com.live.darling.data.model.room

/**
 * Missing uid or score reads as 0.
 */
data class UserScoreInfo(
    val uid: Long = 0,            // 用户 ID
    val score: Long = 0           // 积分
)

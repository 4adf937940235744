package com.live.darling.data.model.user

/**
 * Every count defaults to zero; only visitor can change after construction.
 */
data class UserCount(
    val following: Long = 0,    //关注数量
    val follower: Long = 0,     //粉丝数量
    val friend: Long = 0,       //好友数量
    val black: Long = 0,        //拉黑数量
    var visitor: Long = 0,         //访客数量
)

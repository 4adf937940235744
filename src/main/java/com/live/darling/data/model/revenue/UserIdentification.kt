package com.live.darling.data.model.revenue

/**
 * 用户身份标识信息
 */
data class UserIdentification(
    val icon: String = "",
    val content: String = "",
    val textColor: String = "",
    val bgColor: String = "",
)

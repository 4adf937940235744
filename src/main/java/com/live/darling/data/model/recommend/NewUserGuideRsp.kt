/*
 * Carries a guide flag, optional user info and a coin amount, defaulting to false, null and zero.
 */
package com.live.darling.data.model.recommend

import com.live.darling.data.model.user.BizUserInfo

data class NewUserGuideRsp(
    val toGuide: Boolean = false,
    val userInfo: BizUserInfo? = null,
    val consumeCoin: Long=0L
)

/*
 * Swipe recommendation response: user infos plus recommendation indices, an expose step, a maximum
 * counter and an optional page.
 */
package com.live.darling.data.model.discover

import com.live.darling.data.model.Page
import com.live.darling.data.model.user.BizUserInfo

data class SwipeRecommendListResp(
    val userInfos: List<BizUserInfo>,
    val exposeStep: Int,
    val lastRecoIndex:Int,
    val nextRecoIndex: Int,
    val page: Page?,
    val maxRecoCounter: Int,
)

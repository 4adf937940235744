/*
 * Response model that carries the chosen call strategy, a video id and URL, a sid string, and an
 * optional target user that defaults to null.
 */
package com.live.darling.data.model.call

import com.live.darling.data.model.user.BizUserInfo

data class GetCallStrategyResp(
    val callStrategy: CallStrategy,
    val fakeVideoSid: String,
    val videoId: Long,
    val videoUrl: String,
    val fakeTargetUser: BizUserInfo? = null
)

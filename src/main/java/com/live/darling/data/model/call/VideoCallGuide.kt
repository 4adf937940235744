/*
 * Bundles a video id and an optional user with a coin amount to pay.
 */
package com.live.darling.data.model.call

import com.live.darling.data.model.user.BizUserInfo

data class VideoCallGuide(val videoId: Long, val user: BizUserInfo?, val payCoin:Long)

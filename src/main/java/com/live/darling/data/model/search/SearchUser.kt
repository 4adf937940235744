/*
 * Pairs optional user info with whether that user is being followed.
 */
package com.live.darling.data.model.search

import com.live.darling.data.model.user.BizUserInfo

data class SearchUser(
    val userInfo: BizUserInfo?,
    val isFollowing: Boolean
)

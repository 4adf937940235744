/*
 * Copies a SearchUser and deep-copies its user info through that type's deepCopy. A null userInfo
 * stays null, and isFollowing is taken as given.
 */
package com.live.darling.data.model.search

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.deepCopy

@JvmOverloads
internal fun SearchUser.deepCopy(
    userInfo: BizUserInfo? = this.userInfo,
    isFollowing: Boolean = this.isFollowing,
) = SearchUser(
    userInfo = userInfo?.deepCopy(),
    isFollowing = isFollowing
)

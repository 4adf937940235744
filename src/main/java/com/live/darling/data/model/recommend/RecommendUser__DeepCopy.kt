/*
 * Builds a new RecommendUser with a deep copy of the user info and the given status and flag;
 * hasReport is not carried over and starts false.
 */
package com.live.darling.data.model.recommend

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.deepCopy

@JvmOverloads
fun RecommendUser.deepCopy(
    userInfo: BizUserInfo? = this.userInfo,
    onlineStatus: OnlineStatus = this.onlineStatus,
    isNewUser: Boolean? = this.isNewUser,
): RecommendUser {
    return RecommendUser(
        userInfo = userInfo?.deepCopy(),
        onlineStatus = onlineStatus,
        isNewUser = isNewUser
    )
}

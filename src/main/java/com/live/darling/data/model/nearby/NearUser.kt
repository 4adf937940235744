/*
 * Nearby user with online status and distance; userInfo may be null.
 */
package com.live.darling.data.model.nearby

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus

data class NearUser(
    val userInfo: BizUserInfo?,
    val onlineStatus: OnlineStatus,
    val distance: Int
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var haveReport: Boolean = false
}

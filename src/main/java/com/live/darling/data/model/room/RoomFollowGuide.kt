/*
 * Message extra carrying users to follow and a mutable followed-them flag.
 */
package com.live.darling.data.model.room

import com.live.darling.data.model.user.BizUserInfo

data class RoomFollowGuide(val list: List<BizUserInfo>, var hasFollowThem: Boolean = false):MessageExtra()

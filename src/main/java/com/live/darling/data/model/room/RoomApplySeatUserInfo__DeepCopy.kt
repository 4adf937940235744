/*
 * Rebuilds the pair, passing the user through deepCopy(info) rather than reusing it.
 */
package com.live.darling.data.model.room

fun RoomApplySeatUserInfo.deepCopy(
    user: RoomUserInfo = this.user,
    haveApply: Boolean = this.haveApply
): RoomApplySeatUserInfo = RoomApplySeatUserInfo(deepCopy(info = user), haveApply)

/*
 * Supplies the friend's composeKey, read again on each call.
 */
package app.casual.ui

import lorvotra.GameHallFriend

class BizUserRoomIdGetter(
    val userWithRoom: GameHallFriend
) : Function0<Any?> {
    override fun invoke(): Any? {
        return userWithRoom.composeKey
    }
}

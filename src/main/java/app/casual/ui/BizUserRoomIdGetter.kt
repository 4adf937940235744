package app.casual.ui

import lorvotra.LorvoTraFriend

/**
 * Reads composeKey on each call rather than capturing it at construction.
 */
class BizUserRoomIdGetter(
    val userWithRoom: LorvoTraFriend
) : Function0<Any?> {
    override fun invoke(): Any? {
        return userWithRoom.composeKey
    }
}

/*
 * Holds three room-option flags, each false unless set.
 */
package com.live.darling.data.model.privilege2

data class UserInRoomOptPrivilege(
    val privateRoom: Boolean = false,
    val forbidKickMic: Boolean = false,
    val forbidKickRoom: Boolean = false

)

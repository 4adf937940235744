/*
 * Parcelable entry data for joining a chat room by id, with optional source and invite token.
 */
package com.live.darling.data.model.localmodel.live

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomEnterInfo(
    override val roomId: Long,
    override var enterSource: String = "",
    override var inviteToken: String = "",
) : BaseEnterInfo(roomId, enterSource, inviteToken) {
    /**
     * A roomId of 0 counts as unset and fails this check.
     */
    override val isDataValid: Boolean
        get() = roomId != 0L
}

/*
 * Builds a new ShareRoomMessageContent from this one, replacing only the fields passed as
 * arguments. @JvmOverloads lets Java callers omit trailing parameters. The fields are Longs,
 * Strings and enums, which cannot be changed, so reusing them gives an independent copy.
 */
package com.live.darling.data.model.im

import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.room.RoomType

@JvmOverloads
fun ShareRoomMessageContent.deepCopy(
    roomId: Long = this.roomId,
    roomType: RoomType = this.roomType,
    gameType: CasualGameType? = this.gameType,
    roomName: String = this.roomName,
    roomCoverUrl: String = this.roomCoverUrl,
    ownerUid: Long = this.ownerUid,
    ownerNickname: String = this.ownerNickname,
    inviteToken: String = this.inviteToken,
) = ShareRoomMessageContent(
    roomId = roomId,
    roomType = roomType,
    gameType = gameType,
    roomName = roomName,
    roomCoverUrl = roomCoverUrl,
    ownerUid = ownerUid,
    ownerNickname = ownerNickname,
    inviteToken = inviteToken,
)

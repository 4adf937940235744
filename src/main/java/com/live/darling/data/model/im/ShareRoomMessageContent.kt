/*
 * Carries a shared room invite (room, optional casual game, owner and invite token) as message
 * content that can travel in a Parcel. writeToParcel and CREATOR handle the fields in one fixed
 * order, so any field added to one must go into the other at the same position.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.room.RoomType

data class ShareRoomMessageContent(
    val roomId: Long,
    val roomType: RoomType,
    val gameType: CasualGameType?,
    val roomName: String,
    val roomCoverUrl: String,
    val ownerUid: Long,
    val ownerNickname: String,
    val inviteToken: String,
) : ShareMessageContent() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareRoomMessageContent> {
            // Enums come back through valueOf on their written names, which throws on an unknown
            // name, and each !! throws if a string was written as null.
            override fun createFromParcel(parcel: Parcel) = ShareRoomMessageContent(
                parcel.readLong(),
                RoomType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CasualGameType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ShareRoomMessageContent?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(roomType.name)
        // A null game type writes just 0; otherwise it writes 1 and then the name, and the reader
        // checks that flag before reading a string.
        gameType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(roomName)
        parcel.writeString(roomCoverUrl)
        parcel.writeLong(ownerUid)
        parcel.writeString(ownerNickname)
        parcel.writeString(inviteToken)
    }
}

/*
 * Holds one room's profile and sends it across Android Parcels with a hand-written writer and a
 * matching Creator. writeToParcel writes the fields in a fixed order and createFromParcel must
 * read them in exactly that order. Any added field has to go into both at the same position.
 * Nullable values are written as a 1/0 presence flag, and enums are written by name.
 */
package com.live.darling.data.model.room

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.ComposeUiUniqueKey
import com.live.darling.data.model.game.CasualGameType

data class RoomInfo(
    val roomId: Long = 0L,
    val ownerUid: Long = 0L,
    val name: String = "",
    val intro: String = "",
    val cover: String = "",
    val bgImg: String = "",
    val bgImgSvga: String = "",
    val tags: List<RoomTag> = emptyList(),
    val cou: String = "",
    val lan: String = "",
    val onlineCount: Long = 0L,
    val liveStatus: Boolean = false,
    val customTag: RoomTag? = null,
    val roomType: RoomType = RoomType.None,
    val gameType: CasualGameType? = null,
) : Parcelable {
    /**
     * This is declared in the body, so it is left out of equals, hashCode, copy and the parcel,
     * and a restored copy starts as false.
     */
    var hasReport: Boolean = false
        set(value) {
            field = value
        }
    /**
     * Fetched once per instance on first read, so each copy or unparcelled instance gets its own
     * key.
     */
    val composableKey by lazy { ComposeUiUniqueKey.INSTANCE.get() }

    /**
     * The default roomId of 0 means not created; for example, MOCK with 123 counts as created.
     */
    val isCreated: Boolean get() = roomId > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(ownerUid)
        parcel.writeString(name)
        parcel.writeString(intro)
        parcel.writeString(cover)
        parcel.writeString(bgImg)
        parcel.writeString(bgImgSvga)
        // The count goes first so the reader knows how many tag bodies follow; for example, two
        // tags write 2 and then both tags.
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(cou)
        parcel.writeString(lan)
        parcel.writeLong(onlineCount)
        parcel.writeInt(if (liveStatus) 1 else 0)
        // Writes flag 1 followed by the tag, or only 0 when there is no custom tag.
        customTag?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        // Stored by enum name, which valueOf turns back on read and which throws if the name is
        // unknown.
        parcel.writeString(roomType.name)
        gameType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RoomInfo> {
        /**
         * Null strings read back as "", and the flags decide whether a tag or game name follows.
         */
        override fun createFromParcel(parcel: Parcel): RoomInfo = RoomInfo(
            roomId = parcel.readLong(),
            ownerUid = parcel.readLong(),
            name = parcel.readString()?: "" ,
            intro = parcel.readString()?: "",
            cover = parcel.readString()?: "",
            bgImg = parcel.readString()?: "",
            bgImgSvga = parcel.readString()?: "",
            tags = parcel.let {
                val length = it.readInt()
                mutableListOf<RoomTag>().apply {
                    repeat(length) {
                        add(parcelableCreator<RoomTag>().createFromParcel(parcel))
                    }
                }
            },
            cou = parcel.readString()?: "",
            lan = parcel.readString()?: "",
            onlineCount = parcel.readLong(),
            liveStatus = parcel.readInt() != 0,
            customTag = if (parcel.readInt() == 0) null else parcelableCreator<RoomTag>().createFromParcel(parcel),
            roomType = RoomType.valueOf(parcel.readString() as String),
            gameType = if (parcel.readInt() == 0) null else CasualGameType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<RoomInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfo> = Creator()

        val MOCK = RoomInfo(roomId = 123L, name = "Mock Room")
    }
}

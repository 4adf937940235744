/*
 * Pairs a room background with an optional tag and makes the pair Parcelable by hand.
 */
package com.dalrarel.feature.live.chat.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.privilege2.RoomBackground

/**
 * Data-class equality covers both fields, so changing the mutable tag also changes hashCode.
 */
data class RoomBgWithTag(
    val roomBackground: RoomBackground,
    var tag: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The background is written first, then the tag, and createFromParcel must read them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(roomBackground, flags)
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomBgWithTag> =
            object : Parcelable.Creator<RoomBgWithTag> {
                override fun createFromParcel(source: Parcel): RoomBgWithTag {
                    return RoomBgWithTag(
                        source.readParcelable<RoomBackground>(RoomBgWithTag::class.java.classLoader)!!,
                        source.readString()
                    )
                }
                override fun newArray(size: Int): Array<RoomBgWithTag?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

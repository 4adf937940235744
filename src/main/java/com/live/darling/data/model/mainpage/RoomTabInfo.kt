/*
 * Room tab id and name, written to and read back from a Parcel by hand.
 */
package com.live.darling.data.model.mainpage

import android.os.Parcel
import android.os.Parcelable

data class RoomTabInfo(
    val id: Long,
    val name: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, long then string; a null string becomes
     * an empty name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomTabInfo> {
        override fun createFromParcel(parcel: Parcel): RoomTabInfo = RoomTabInfo(parcel)
        override fun newArray(size: Int): Array<RoomTabInfo?> = arrayOfNulls(size)
    }
}

/*
 * Describes a granted video card and passes it between components through a Parcel. The parcel
 * constructor reads in the same order writeToParcel writes. The type crosses as its enum name.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class VideoCardGetInfo(
    val type: VideoCardType,
    val imgUrl: String,
    val num: Int,
    val expireTime: Long,
    val videoUrl: String,
    val stayDuration: Int
) : Parcelable {
    /**
     * valueOf throws for an unknown type name. Each string must have been written non-null, or the
     * !! throws.
     */
    constructor(parcel: Parcel) : this(
        VideoCardType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(imgUrl)
        parcel.writeInt(num)
        parcel.writeLong(expireTime)
        parcel.writeString(videoUrl)
        parcel.writeInt(stayDuration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoCardGetInfo> {
        override fun createFromParcel(parcel: Parcel): VideoCardGetInfo {
            return VideoCardGetInfo(parcel)
        }

        override fun newArray(size: Int): Array<VideoCardGetInfo?> {
            return arrayOfNulls(size)
        }
    }
}

package com.live.darling.data.model.user

import android.os.Parcel
import android.os.Parcelable

/** One photo of a user's album: its kind, its url and the file path it was uploaded from. */
data class PhotoUrl(
    val ptype: PhotoType,
    val url: String,
    val filePath: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ptype.name)
        parcel.writeString(url)
        parcel.writeString(filePath)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoUrl> {
            override fun createFromParcel(parcel: Parcel) =
                PhotoUrl(PhotoType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<PhotoUrl?> = arrayOfNulls(size)
        }
    }
}

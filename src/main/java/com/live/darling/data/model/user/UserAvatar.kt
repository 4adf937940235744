package com.live.darling.data.model.user

import android.os.Parcel
import android.os.Parcelable

/** A user's avatar in three sizes (as the server's Avatar message gives them). */
data class UserAvatar(
    val _smallUrl: String? = "",
    val _midUrl: String? = "",
    val _largeUrl: String? = ""
) : Parcelable {
    /** The largest image there is. */
    val url: String?
        get() = listOf(_largeUrl, _midUrl, _smallUrl).firstOrNull { !it.isNullOrEmpty() }

    /** The smallest image there is, for thumbnails. */
    val smallerUrl: String?
        get() = listOf(_smallUrl, _midUrl, _largeUrl).firstOrNull { !it.isNullOrEmpty() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_smallUrl)
        parcel.writeString(_midUrl)
        parcel.writeString(_largeUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        // CoreUserInfo reads its avatar back through this creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAvatar> {
            override fun createFromParcel(parcel: Parcel) =
                UserAvatar(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<UserAvatar?> = arrayOfNulls(size)
        }
    }
}

package com.live.darling.libs.im.core.model

import android.os.Parcel
import android.os.Parcelable

/** What a notification of a message shows: title, text and the FCM image. */
data class IMPushConfig(
    val title: String?,
    val content: String?,
    val fcmImgUrl: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(fcmImgUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        // IMPushMessage reads its push config back through this creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMPushConfig> {
            override fun createFromParcel(parcel: Parcel) =
                IMPushConfig(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<IMPushConfig?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a custom message's package string and content string. Gson serializes them under the
 * message_pkg and message_data keys, and parcels carry them as two nullable strings.
 */
package com.live.darling.libs.im.rongcloud.custom

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomMessageRawData(
    @SerializedName("message_pkg")
    val msgPbPkg: String? = null,
    @SerializedName("message_data")
    val msgPbContent: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMessageRawData> = CustomMessageRawDataCreator()
    }

    /**
     * Order must match the creator: package first, then content. Either may be null, and
     * readString restores a null as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgPbPkg)
        parcel.writeString(msgPbContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CustomMessageRawDataCreator : Parcelable.Creator<CustomMessageRawData> {
        override fun createFromParcel(parcel: Parcel) = CustomMessageRawData(
            msgPbPkg = parcel.readString(),
            msgPbContent = parcel.readString()
        )

        override fun newArray(size: Int): Array<CustomMessageRawData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a video chat message by its local, remote and thumbnail URIs, length, byte size and an
 * optional coin amount, and writes it to a Parcel by hand. writeToParcel and createFromParcel use
 * one fixed field order, so a change to either must be matched in the other.
 */
package com.live.darling.data.model.im

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class VideoMessageContent(
    val localUri: Uri?,
    val remoteUri: Uri?,
    val thumbUri: Uri?,
    val duration: Int,
    val size: Long,
    val incomeCoins: Long? = null
) : MediaUploadContent, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(localUri, flags)
        parcel.writeParcelable(remoteUri, flags)
        parcel.writeParcelable(thumbUri, flags)
        parcel.writeInt(duration)
        parcel.writeLong(size)
        // A flag int stands in for the nullable amount: null writes 0, while 5 writes 1 and then
        // 5L.
        if (incomeCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(incomeCoins)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoMessageContent> {
        /**
         * Arguments are read in write order; the last one reads the flag and reads the long only
         * when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): VideoMessageContent {
            return VideoMessageContent(
                parcel.readParcelable(VideoMessageContent::class.java.classLoader),
                parcel.readParcelable(VideoMessageContent::class.java.classLoader),
                parcel.readParcelable(VideoMessageContent::class.java.classLoader),
                parcel.readInt(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoMessageContent?> {
            return arrayOfNulls(size)
        }
    }

}

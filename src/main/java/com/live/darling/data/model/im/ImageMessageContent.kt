/*
 * Holds the local, remote and thumbnail image Uris and optional income coins, and moves them
 * through a Parcel. The three Uris are written as parcelables, followed by a presence flag and
 * then the coin value.
 */
package com.live.darling.data.model.im

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageMessageContent(
  val localUri: Uri?,
  val remoteUri: Uri?,
  val thumbUri: Uri?,
  val incomeCoins: Long? = null,
) : MediaUploadContent {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeParcelable accepts null and writes a marker that readParcelable turns back into null.
    parcel.writeParcelable(localUri, flags)
    parcel.writeParcelable(remoteUri, flags)
    parcel.writeParcelable(thumbUri, flags)

    if (incomeCoins == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(incomeCoins)
    }
  }

  companion object CREATOR : Parcelable.Creator<ImageMessageContent> {
    /**
     * The Uris are read by position, in local, remote, then thumb order, matching writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): ImageMessageContent =
        ImageMessageContent(
          parcel.readParcelable(ImageMessageContent::class.java.classLoader),
          parcel.readParcelable(ImageMessageContent::class.java.classLoader),
          parcel.readParcelable(ImageMessageContent::class.java.classLoader),
          incomeCoins = if (parcel.readInt() == 0) null else parcel.readLong()
        )
    override fun newArray(size: Int): Array<ImageMessageContent?> = arrayOfNulls(size)
  }
}

/*
 * Holds one picture's content Uri, name, pixel width and height, byte size and ImageType, and can
 * be passed through a Parcel. writeToParcel writes six fields in a set order that createFromParcel
 * reads back in exactly that order, so both must change together. getUri3, contentUri and the uri
 * property all hand back the same Uri, and mimeInfo and getImageType both expose the one type
 * field.
 */
package com.live.darling.data.file.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.common.MimeInfo

data class PictureInfo(
    override val uri: Uri,
    private val name: String,
    private val width: Int,
    private val height: Int,
    val size: Long,
    private val type: ImageType,
) : GpPickMediaFileInfo, Parcelable {

    override fun getUri3(): Uri {
        return uri
    }

    override val mimeInfo: MimeInfo
        get() = type

    fun contentUri(): Uri {
        return uri
    }

    fun getImageType(): ImageType {
        return type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        // Written by name and turned back with ImageType.valueOf, so the name must still exist
        // when read.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureInfo> {
        override fun createFromParcel(parcel: Parcel): PictureInfo {
            return PictureInfo(
                uri = parcel.readParcelable(PictureInfo::class.java.classLoader)!!,
                name = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                size = parcel.readLong(),
                type = ImageType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PictureInfo?> {
            return arrayOfNulls(size)
        }
    }
}

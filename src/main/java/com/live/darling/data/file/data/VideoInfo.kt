/*
 * Holds one video's content Uri, name, duration, byte size and VideoType, usable as a MediaSource
 * and a GpPickMediaFileInfo and passable through a Parcel. Fields are written and read in one
 * fixed order; unlike the audio and picture classes, the type is not stored by name but flattened
 * inline through its own writeToParcel. getUri3 and contentUri both return uri.
 */
package com.live.darling.data.file.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.common.MediaSource
import app.common.MimeInfo

data class VideoInfo(
    override val uri: Uri,
    private val name: String,
    val duration: Long,
    val size: Long,
    private val type: VideoType,
) : MediaSource, GpPickMediaFileInfo, Parcelable {

    override fun getUri3(): Uri {
        return uri
    }

    override val mimeInfo: MimeInfo
        get() = type

    fun contentUri(): Uri {
        return uri
    }

    fun getVideoType(): VideoType {
        return type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(duration)
        parcel.writeLong(size)
        type.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            return VideoInfo(
                uri = parcel.readParcelable(VideoInfo::class.java.classLoader)!!,
                name = parcel.readString()!!,
                duration = parcel.readLong(),
                size = parcel.readLong(),
                type = VideoType.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one audio item (id, content Uri, file path, name, byte size, duration and AudioType)
 * and lets it travel in a Parcel. writeToParcel and CREATOR.createFromParcel work as a pair: seven
 * fields go out and come back in one fixed order, so adding, removing or moving a field in one
 * must be mirrored in the other. The MediaSource mime details come straight from the type field.
 */
package com.live.darling.data.file.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.common.MediaSource
import app.common.MimeInfo

data class AudioInfo(
    val id: Long,
    override val uri: Uri,
    val path: String,
    val name: String,
    val size: Long,
    val duration: Long,
    val type: AudioType,
) : MediaSource, Parcelable {
    /**
     * The stored type doubles as the MimeInfo, so mime type and suffix follow whatever AudioType
     * holds.
     */
    override val mimeInfo: MimeInfo
        get() = type

    fun contentUri(): Uri {
        return uri
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        // The type travels as its name string and is rebuilt with AudioType.valueOf, so a name
        // unknown on the reading side fails there.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioInfo> {
        override fun createFromParcel(parcel: Parcel): AudioInfo {
            return AudioInfo(
                id = parcel.readLong(),
                uri = parcel.readParcelable(AudioInfo::class.java.classLoader)!!,
                path = parcel.readString()!!,
                name = parcel.readString()!!,
                size = parcel.readLong(),
                duration = parcel.readLong(),
                type = AudioType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<AudioInfo?> {
            return arrayOfNulls(size)
        }
    }
}

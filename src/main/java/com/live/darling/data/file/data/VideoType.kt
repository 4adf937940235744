/*
 * Describes a video's mime type, format and file suffix as a MimeInfo that can travel in a Parcel.
 * The three strings are written and read in the order mineType, format, suffix, and CREATOR is
 * also called directly by VideoInfo to read a type embedded inside its own parcel.
 */
package com.live.darling.data.file.data

import android.os.Parcel
import android.os.Parcelable
import app.common.MimeInfo

data class VideoType(
	val mineType: String,
	private val format: String,
	private val suffix: String,
) : MimeInfo, Parcelable {

	override fun mineType(): String {
		return mineType
	}

	override fun suffix(): String {
		return suffix
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mineType)
		parcel.writeString(format)
		parcel.writeString(suffix)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		private const val VIDEO_MINE_TYPE_PREFIX = "video"
		private val MP4 = VideoType(
			"${VIDEO_MINE_TYPE_PREFIX}/mp4",
			"mp4",
			".mp4"
		)

		@JvmField
		val CREATOR: Parcelable.Creator<VideoType> = object : Parcelable.Creator<VideoType> {
			override fun createFromParcel(parcel: Parcel): VideoType {
				return VideoType(
					mineType = parcel.readString()!!,
					format = parcel.readString()!!,
					suffix = parcel.readString()!!,
				)
			}

			override fun newArray(size: Int): Array<VideoType?> {
				return arrayOfNulls(size)
			}
		}
	}
}

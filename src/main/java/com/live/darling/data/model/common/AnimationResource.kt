/*
 * Holds an image URL and an optional animation resource, and can be passed through an Android
 * Parcel. The constructor must read in the same order that writeToParcel writes: the image string,
 * then a 0/1 presence flag, and then the nested NetResourceUrl fields only when the flag is 1.
 */
package com.live.darling.data.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * 特效资源
 * @param imageUrl: 图片资源url
 * @param animation: 动画资源 url
 */
data class AnimationResource(
    val imageUrl: String = "",
    val animation: NetResourceUrl?
) : Parcelable {
    /**
     * A null string read from the parcel becomes empty. Flag 0 gives a null animation and reads
     * nothing more, matching the single int that is written for a null animation.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt().let { isNotNull ->
            if (isNotNull == 0) null else NetResourceUrl.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        if (animation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            animation!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnimationResource> {
            override fun createFromParcel(parcel: Parcel): AnimationResource {
                return AnimationResource(parcel)
            }

            override fun newArray(size: Int): Array<AnimationResource?> {
                return arrayOfNulls(size)
            }
        }
    }
}

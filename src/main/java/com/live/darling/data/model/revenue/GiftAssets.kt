/*
 * Describes a gift's media assets as strings plus a display size, and lets them travel by Java
 * serialization or Android Parcel. writeToParcel writes five strings in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GiftAssets(
    val icon: String = "",
    val svga: String = "",
    val video: String = "",
    val size: GiftAssetsSize = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE,
    val fly_svga: String = "",
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(svga)
        dest.writeString(video)
        // The size is stored by enum name; createFromParcel restores it with valueOf, which throws
        // on an unknown name.
        dest.writeString(size.name)
        dest.writeString(fly_svga)
    }

    class Creator : Parcelable.Creator<GiftAssets> {
        override fun createFromParcel(parcel: Parcel): GiftAssets {
            return GiftAssets(
                icon = parcel.readString()!!,
                svga = parcel.readString()!!,
                video = parcel.readString()!!,
                size = GiftAssetsSize.valueOf(parcel.readString()!!),
                fly_svga = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GiftAssets?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftAssets> = Creator()
    }
}

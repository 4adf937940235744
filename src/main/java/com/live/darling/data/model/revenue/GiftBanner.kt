/*
 * Describes a gift banner with its size, image, link, sponsor users, keyed alternative images and
 * an id, and lets it travel by Java serialization or Android Parcel. writeToParcel writes the
 * fixed fields, then each list or map as a count followed by its entries. Creator.createFromParcel
 * reads that same layout in the same order, so any change to one must be mirrored in the other.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GiftBanner(
    val width: Int = 0,
    val height: Int = 0,
    val image: String = "",
    val link: String = "",
    val sponsors: List<UserInfo> = listOf(),
    val i18n_image: Map<String, String> = mapOf(),
    val dot_id: String = "",
) : Serializable, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(image)
        dest.writeString(link)
        // The count tells the reader how many entries follow; two sponsors write 2, then two
        // serialized objects.
        dest.writeInt(sponsors.size)
        for (sponsor in sponsors)
            dest.writeSerializable(sponsor)
        dest.writeInt(i18n_image.size)
        for (e in i18n_image) {
            dest.writeString(e.key)
            dest.writeString(e.value)
        }
        dest.writeString(dot_id)
    }

    class Creator : Parcelable.Creator<GiftBanner> {
        override fun createFromParcel(parcel: Parcel): GiftBanner {
            val w = parcel.readInt()
            val h = parcel.readInt()
            val img = parcel.readString()
            val ln = parcel.readString()
            val sportSerCount = parcel.readInt()
            val sportsSerList = mutableListOf<UserInfo>()
            for (x in 0 until sportSerCount) {
                // The cast throws if the parcel holds something other than a UserInfo at this
                // position.
                sportsSerList.add(parcel.readSerializable() as UserInfo)
            }
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps the written key order and is sized up front from the count.
            val i18nmap = LinkedHashMap<String, String>(mapSize)
            for (x in 0 until mapSize) {
                // Kotlin evaluates the index before the assigned value, so the key is read first,
                // matching the write order.
                i18nmap[parcel.readString()!!] = parcel.readString()!!
            }
            val dot_id = parcel.readString()
            return GiftBanner(
                width = w,
                height = h,
                image = img!!,
                link = ln!!,
                sponsors = sportsSerList,
                i18n_image = i18nmap,
                dot_id = dot_id!!,
            )
        }

        override fun newArray(size: Int): Array<GiftBanner?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBanner> = Creator()
    }
}

/*
 * Makes a room category parcelable by hand: writeToParcel writes fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so both must change together. Maps
 * and lists are stored as a count followed by their items.
 */
package com.live.darling.data.model.mainpage

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class RoomCategory(
    val id: Long = 0,
    val name: String = "",
    val i18nNames: Map<String, String> = emptyMap(),
    val icon: String = "",
    val style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT,
    val subCategories: List<SubRoomCategory> = emptyList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            // Map size first, then key/value pairs
            writeInt(i18nNames.size)
            i18nNames.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
            writeString(icon)
            // The style goes as its enum name; valueOf on read throws if no constant has that
            // name.
            writeString(style.name)
            writeInt(subCategories.size)
            subCategories.forEach { sub ->
                sub.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomCategory> {
        override fun createFromParcel(parcel: Parcel): RoomCategory {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val i18nNameSize = parcel.readInt()
            val i18nNames = mutableMapOf<String, String>()
            // 1..size runs size times, e.g. 2 reads two pairs; for 0 the range is empty.
            for (i in 1.rangeTo(i18nNameSize)) {
                // The key is evaluated before the value, matching the write order.
                i18nNames[parcel.readString()!!] = parcel.readString()!!
            }
            val icon = parcel.readString()!!
            val style = RoomCategoryStyle.valueOf(parcel.readString()!!)
            val subCategoriesSize = parcel.readInt()
            val subCategories = mutableListOf<SubRoomCategory>()
            for (i in 1.rangeTo(subCategoriesSize)) {
                val item = parcelableCreator<SubRoomCategory>().createFromParcel(parcel)
                subCategories.add(item)
            }
            return RoomCategory(
                id,
                name,
                i18nNames,
                icon,
                style,
                subCategories
            )
        }

        override fun newArray(size: Int): Array<RoomCategory?> = arrayOfNulls(size)
    }
}

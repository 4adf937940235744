/*
 * Holds one item with an id, optional icon and text, and a string-to-string map, and writes it to
 * an Android Parcel and rebuilds it field by field in the same order.
 */
package com.live.darling.data.model.relation

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class LookingItem(
    val id: Long,
    val icon: String?,
    val text: String?,
    val i18: Map<String, String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(icon)
        parcel.writeString(text)
        // The map goes out as its size, then alternating key and value strings.
        parcel.writeInt(i18.size)
        for ((key, value) in i18) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LookingItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LookingItem {
            val id = parcel.readLong()
            val icon = parcel.readString()
            val text = parcel.readString()
            val size = parcel.readInt()
            // A LinkedHashMap keeps the pairs in the order they were written; for example, size 2
            // reads four strings as two entries.
            val i18 = LinkedHashMap<String?, String?>(size)
            for (i in 0..<size) {
                val key = parcel.readString()
                val v = parcel.readString()
                i18[key] = v
            }
            return LookingItem(
                id, icon, text, i18 as Map<String, String>
            )
        }
        override fun newArray(size: Int): Array<LookingItem?> {
            return arrayOfNulls(size)
        }
    }
}

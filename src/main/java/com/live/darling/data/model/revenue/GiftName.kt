/*
 * Holds a gift name plus a map of other names. It is parcelled as the name, then an entry count,
 * then alternating keys and values.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftName(
    val name: String = "",
    val names: Map<String, String> = emptyMap()
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Entry count first, then each key/value pair
        parcel.writeInt(names.size)
        for ((key, value) in names) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftName> {
        override fun createFromParcel(parcel: Parcel): GiftName {
            val name = parcel.readString()!!
            val nameCount = parcel.readInt()

            // The count read from the parcel sizes the map. A LinkedHashMap keeps entries in the
            // order they were written, and a count of 0 skips the loop and leaves the map empty.
            val namesMap = LinkedHashMap<String, String>(nameCount)
            for (i in 0 until nameCount) {
                // Indexed assignment evaluates the key before the value, so the two reads match
                // the key-then-value order used when writing.
                namesMap[parcel.readString()!!] = parcel.readString()!!
            }

            return GiftName(name, namesMap)
        }

        override fun newArray(size: Int): Array<GiftName?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a string-to-string map through a Parcel, written as a count followed by key/value string
 * pairs. createFromParcel reads the count, then rebuilds the map pair by pair in the same order,
 * so the writer and the reader must stay in step.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class CommonTipsMessageContent(
    val contentMap: Map<String, String>
): ChatMessageContent, NonActiveTransmissionMsg {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each key/value pair in iteration order
        parcel.writeInt(contentMap.size)
        for ((key, value) in contentMap) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommonTipsMessageContent> {
        /**
         * readString is typed as nullable, so the map is built with nullable types and then cast
         * to non-null types without a check.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CommonTipsMessageContent {
            val size = parcel.readInt()
            // A LinkedHashMap keeps the order the pairs were written in, and a repeated key keeps
            // its last value.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            return CommonTipsMessageContent(
                contentMap = map as Map<String, String>
            )
        }

        override fun newArray(size: Int): Array<CommonTipsMessageContent?> = arrayOfNulls(size)
    }

}

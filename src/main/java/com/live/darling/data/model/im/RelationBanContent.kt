/*
 * Carries a string-to-string content map and an optional BizUserInfo for a chat message, parcelled
 * by hand: the map as a count and then key/value pairs, then a 0/1 flag and, if 1, the user's own
 * parcel form.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.user.BizUserInfo

import java.util.LinkedHashMap

data class RelationBanContent(
    val contentMap: Map<String, String> = emptyMap(),
    val user: BizUserInfo? = null
) : ChatMessageContent, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many pairs follow; two entries write 2,
        // k1, v1, k2, v2.
        out.writeInt(contentMap.size)
        contentMap.entries.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }

        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RelationBanContent> {
        override fun createFromParcel(parcel: Parcel): RelationBanContent {
            val mapSize = parcel.readInt()
            // A LinkedHashMap keeps the pairs in the order they were written, and the count sets
            // its initial capacity.
            val map = LinkedHashMap<String, String>(mapSize)
            repeat(mapSize) {
                map[parcel.readString()!!] = parcel.readString()!!
            }

            // The user flag is read only after every pair, matching the write order, and a 0 gives
            // a null user.
            return RelationBanContent(
                map,
                if (parcel.readInt() == 0) null else BizUserInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RelationBanContent?>(size)
    }
}

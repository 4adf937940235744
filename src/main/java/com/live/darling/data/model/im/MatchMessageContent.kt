/*
 * Carries a match message's text, optional coin income and a toAnchor flag, and makes it
 * Parcelable by hand, so writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class MatchMessageContent(
    val text: String,
    val incomeCoins: Long? = null,
    val toAnchor: Boolean,
) : ChatMessageContent, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)

        // A 0/1 marker comes before the optional Long, so a null incomeCoins writes nothing more
        // and reading a 0 yields null.
        out.writeInt(if (incomeCoins == null) 0 else 1)
        incomeCoins?.let { out.writeLong(it) }

        out.writeInt(if (toAnchor) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MatchMessageContent> {
        override fun createFromParcel(parcel: Parcel): MatchMessageContent = MatchMessageContent(
            text = parcel.readString()!!,
            incomeCoins = if (parcel.readInt() == 0) null else parcel.readLong(),
            toAnchor = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<MatchMessageContent?>(size)
    }

}

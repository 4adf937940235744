/*
 * Holds chat text with an optional coin income, and parcels the text first.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class TextMessageContent(
    val text: String,
    val incomeCoins: Long? = null
) : GeneralMessageContent {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A null income writes just 0; otherwise it writes 1 and then the long, so 25 becomes 1,
        // 25, and the reader reads a long only after a non-zero flag.
        incomeCoins?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextMessageContent> {
            override fun createFromParcel(parcel: Parcel) = TextMessageContent(
                parcel.readString()!!,
	            if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<TextMessageContent?>(size)
        }
    }
}

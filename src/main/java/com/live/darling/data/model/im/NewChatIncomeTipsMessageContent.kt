/*
 * Holds a coin amount and an expireSec value for a chat message that is NonActiveTransmissionMsg
 * and never counted, parcelled as two Longs in a fixed order.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class NewChatIncomeTipsMessageContent(
    val coins: Long,
    val expireSec: Long
) : ChatMessageContent, NonActiveTransmissionMsg, Parcelable {
    override fun isCounted() = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(coins)
        out.writeLong(expireSec)
    }

    companion object CREATOR : Parcelable.Creator<NewChatIncomeTipsMessageContent> {
        /**
         * Kotlin evaluates arguments left to right, so the first readLong fills coins and the
         * second fills expireSec, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) =
            NewChatIncomeTipsMessageContent(parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<NewChatIncomeTipsMessageContent?>(size)
    }

}

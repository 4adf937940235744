/*
 * Holds a coin amount for a chat message that implements NonActiveTransmissionMsg and reports
 * isCounted as false, and its parcel form is that single Long.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

data class NewChatCostTipsMessageContent(
    val coins: Long
) : ChatMessageContent, NonActiveTransmissionMsg, Parcelable {
    override fun isCounted() = false

    /**
     * Returns 0 because only a primitive is written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(coins)
    }

    companion object CREATOR : Parcelable.Creator<NewChatCostTipsMessageContent> {
        override fun createFromParcel(parcel: Parcel) = NewChatCostTipsMessageContent(parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<NewChatCostTipsMessageContent?>(size)
    }

}

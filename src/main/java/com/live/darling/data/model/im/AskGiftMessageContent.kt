/*
 * Chat payload asking for a gift, holding an optional GiftInfo and a quantity. It is parcelled as
 * a presence flag, then the gift data if the flag is set, then the quantity.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.ComposeUiUniqueKey
import com.live.darling.data.model.revenue.GiftInfo

data class AskGiftMessageContent(
    val giftInfo: GiftInfo? = null,
    val quantity: Int = 0
) : ChatMessageContent {

    /**
     * This key is declared in the class body, so it is left out of equals, copy and the parcel.
     * Each instance fetches its own value from ComposeUiUniqueKey on first read.
     */
    val composableKey: Long by lazy { ComposeUiUniqueKey.INSTANCE.get() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (giftInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftInfo.writeToParcel(parcel, flags)
        }
        // The quantity is written as a plain int with no flag, because it can never be null.
        parcel.writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AskGiftMessageContent> {
            override fun createFromParcel(parcel: Parcel): AskGiftMessageContent {
                // The gift block has a variable length, so the quantity can only be read after it.
                return AskGiftMessageContent(
                    giftInfo = if (parcel.readInt() == 0) null else GiftInfo.CREATOR.createFromParcel(parcel),
                    quantity = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AskGiftMessageContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}

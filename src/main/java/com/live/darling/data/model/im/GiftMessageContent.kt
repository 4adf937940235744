/*
 * Describes a gift message: the gift, its quantity, referer, claim state, sequence id, and
 * optional income and expiry. All of these are written into a Parcel one field at a time, and
 * CREATOR reads them back in the same order. The nullable gift info and the nullable longs each
 * come after an int flag, 1 for present and 0 for absent, and the reader checks that flag before
 * it reads the value.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.revenue.GiftInfo

data class GiftMessageContent(
    val giftInfo: GiftInfo?,
    val quantity: Int,
    val referer: String?,
    var isClaimed: Boolean = false,
    val seqId: String? = "",
    val incomeCoins: Long? = null,
    val expireTimestamp: Long? = null,
) : ChatMessageContent {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (giftInfo != null) {
            parcel.writeInt(1)
            // GiftInfo writes its fields inline, so GiftInfo.CREATOR must read exactly what this
            // call writes.
            giftInfo.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(quantity)
        parcel.writeString(referer)
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isClaimed) 1 else 0)
        parcel.writeString(seqId)
        if (incomeCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(incomeCoins)
        }
        if (expireTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireTimestamp)
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftMessageContent> {
        override fun createFromParcel(parcel: Parcel): GiftMessageContent =
            GiftMessageContent(
                giftInfo = if (parcel.readInt() == 0) null else GiftInfo.CREATOR.createFromParcel(parcel),
                quantity = parcel.readInt(),
                referer = parcel.readString(),
                isClaimed = (parcel.readInt() != 0),
                seqId = parcel.readString(),
                incomeCoins = if (parcel.readInt() == 0) null else parcel.readLong(),
                expireTimestamp = if (parcel.readInt() == 0) null else parcel.readLong()
            )

        override fun newArray(size: Int): Array<GiftMessageContent?> = arrayOfNulls(size)
    }
}

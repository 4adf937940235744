/*
 * Describes one purchasable SKU of a recharge option: its price, payment method and jump target.
 * It flattens itself into a Parcel, and RechargeInfo writes and reads these entries inline within
 * its own parcel.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class SkuInfo(
    val id: Long,
    val sku: String = "",
    val price: Long = 0,
    val mid: String = "",
    val jumpType: JumpType = JumpType.None,
    val jumpUrl: String = "",
    val payType: String = "",
    val payName: String = "",
    val payImg: String = "",
) : Parcelable {
    /**
     * jumpType travels as its enum name and is restored with valueOf, which throws if the name is
     * not a JumpType constant. Every string must be non-null, and the read order must stay the
     * same as in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        JumpType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sku)
        parcel.writeLong(price)
        parcel.writeString(mid)
        parcel.writeString(jumpType.name)
        parcel.writeString(jumpUrl)
        parcel.writeString(payType)
        parcel.writeString(payName)
        parcel.writeString(payImg)
    }

    companion object CREATOR : Parcelable.Creator<SkuInfo> {
        override fun createFromParcel(parcel: Parcel): SkuInfo {
            return SkuInfo(parcel)
        }

        override fun newArray(size: Int): Array<SkuInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Google PayType
         */
        const val PAY_TYPE_GOOGLE = "google_play"
    }
}

/*
 * Pairs confId and amount as Parcelable, so AnchorIncomeSettingRsp can write and read each list
 * entry inline in its own Parcel.
 */
package com.live.darling.data.model.config

import android.os.Parcel
import android.os.Parcelable

data class CoinInfo(
    val confId: Long = 0L,
    val amount: Long = 0L,
) : Parcelable {
    /**
     * Reads confId before amount, the order writeToParcel writes them; swapping either side would
     * silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(confId)
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoinInfo> {
        override fun createFromParcel(parcel: Parcel): CoinInfo {
            return CoinInfo(parcel)
        }

        override fun newArray(size: Int): Array<CoinInfo?> {
            return arrayOfNulls(size)
        }
    }
}

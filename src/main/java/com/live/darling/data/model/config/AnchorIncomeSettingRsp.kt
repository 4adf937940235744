/*
 * Makes a list of CoinInfo entries plus a selected id Parcelable; writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.live.darling.data.model.config

import android.os.Parcel
import android.os.Parcelable

data class AnchorIncomeSettingRsp(
    val datas: List<CoinInfo> = emptyList(),
    val selectId : Long = 0L,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<CoinInfo>().apply {
            // Reads the count that writeToParcel writes first, then that many CoinInfo records; if
            // the order differs from writing, later fields read the wrong values.
            repeat(parcel.readInt()) {
                add(CoinInfo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(datas.size)
        datas.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(selectId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnchorIncomeSettingRsp> {
        override fun createFromParcel(parcel: Parcel): AnchorIncomeSettingRsp =
            AnchorIncomeSettingRsp(parcel)

        override fun newArray(size: Int): Array<AnchorIncomeSettingRsp?> =
            arrayOfNulls(size)
    }
}

/*
 * Carries one recharge option and lets Android components pass it as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. The nested SkuInfo
 * list is stored as a count followed by each entry, and SkuInfo writes and reads its own fields.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class RechargeInfo(
    val id: Long,
    val img: String? = null,
    val amount: Long = 0,
    val additionalNum: Long = 0,
    val desc: String = "0",
    val discountRate: Int = 0,
    val price: Long = 0,
    val unitStr: String = "",
    val tagImg: String = "",
    val tagStr: String = "",
    val skuInfos: List<SkuInfo> = emptyList(),
) : Parcelable {
    /**
     * Each read must match writeToParcel field for field. img is the only string that may come
     * back null; every other string must have been written non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<SkuInfo>().apply {
            // The size written before the entries sets how many SkuInfo objects are read from the
            // same parcel. A size of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SkuInfo.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(img)
        parcel.writeLong(amount)
        parcel.writeLong(additionalNum)
        parcel.writeString(desc)
        parcel.writeInt(discountRate)
        parcel.writeLong(price)
        parcel.writeString(unitStr)
        parcel.writeString(tagImg)
        parcel.writeString(tagStr)
        parcel.writeInt(skuInfos.size)
        skuInfos.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RechargeInfo> {
        override fun createFromParcel(parcel: Parcel): RechargeInfo {
            return RechargeInfo(parcel)
        }

        override fun newArray(size: Int): Array<RechargeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

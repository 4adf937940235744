/*
 * Carries an expired message's income amount and expiry seconds through a Parcel: writeToParcel
 * writes both longs, and CREATOR reads them back into a new instance.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable

/**
 * 某个消息的收益过期了
 * @param income 收益金额
 * @param chatIncomeExpireSec 过期时间
 */
data class CoinsIncomeExpireContent(
    val income: Long,
    val chatIncomeExpireSec: Long,
): ChatMessageContent, NonActiveTransmissionMsg {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(income)
        parcel.writeLong(chatIncomeExpireSec)
    }

    companion object CREATOR : Parcelable.Creator<CoinsIncomeExpireContent> {
        /**
         * Both values are plain longs with no tags, so they must be read back in the order
         * written: income first, then chatIncomeExpireSec.
         */
        override fun createFromParcel(parcel: Parcel): CoinsIncomeExpireContent =
            CoinsIncomeExpireContent(
                parcel.readLong(),
                parcel.readLong(),
            )

        override fun newArray(size: Int): Array<CoinsIncomeExpireContent?> = arrayOfNulls(size)
    }
}

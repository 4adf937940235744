/*
 * Parcels a recharge entry as a long, a float, a string and a float, in declaration order. CREATOR
 * reads them back in exactly that sequence.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class AgencyRechargeInfo(
    val coins: Long,
    val amount: Float,
    val amountName: String,
    val usdAmount: Float
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyRechargeInfo> =
            object : Parcelable.Creator<AgencyRechargeInfo> {
                override fun createFromParcel(parcel: Parcel): AgencyRechargeInfo {
                    // Each read must match the type and position written in writeToParcel.
                    // Swapping the two float reads would swap amount and usdAmount without any
                    // error.
                    return AgencyRechargeInfo(
                        parcel.readLong(),
                        parcel.readFloat(),
                        parcel.readString()!!,
                        parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<AgencyRechargeInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here defines the Parcel layout that createFromParcel relies on.
        dest.writeLong(coins)
        dest.writeFloat(amount)
        dest.writeString(amountName)
        dest.writeFloat(usdAmount)
    }
}

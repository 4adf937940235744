/*
 * Holds the totals of a closed call and lets them be written to and rebuilt from an Android
 * Parcel. writeToParcel and CREATOR's createFromParcel must handle the fields in the same order
 * and with the same types, because Parcel data carries no field names.
 */
package com.live.darling.data.model.call

import android.os.Parcel
import android.os.Parcelable

data class CallCloseResp(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val msg: String = "",
    val gotPoint: Long = 0,
    val gotGiftPoint: Long = 0,
    val duration: Long = 0,
    val costCoin: Long = 0,
    val showIncomeWindow: Boolean = true
) : Parcelable {
    /**
     * Returning 0 marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeString(msg)
        dest.writeLong(gotPoint)
        dest.writeLong(gotGiftPoint)
        dest.writeLong(duration)
        dest.writeLong(costCoin)
        // The Boolean is stored as the Int 1 or 0. Reading treats any nonzero value as true.
        dest.writeInt(if (showIncomeWindow) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCloseResp> = object : Parcelable.Creator<CallCloseResp> {
            override fun createFromParcel(parcel: Parcel): CallCloseResp {
                return CallCloseResp(
                    startTime = parcel.readLong(),
                    endTime = parcel.readLong(),
                    msg = parcel.readString()!!,
                    gotPoint = parcel.readLong(),
                    gotGiftPoint = parcel.readLong(),
                    duration = parcel.readLong(),
                    costCoin = parcel.readLong(),
                    showIncomeWindow = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CallCloseResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}

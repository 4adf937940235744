/*
 * Parcels a payment type as its id followed by its name. CREATOR restores both fields in that same
 * order.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class AgencyPaymentType(val id: Long, val name: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgencyPaymentType> =
            object : Parcelable.Creator<AgencyPaymentType> {
                override fun createFromParcel(parcel: Parcel): AgencyPaymentType {
                    // The `!!` throws a NullPointerException if the Parcel holds a null string
                    // where the name is expected.
                    return AgencyPaymentType(parcel.readLong(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AgencyPaymentType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * name is a non-null String, so the string read back by CREATOR is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }
}

/*
 * Price of a gift in a given currency, parcelled as the currency constant's name followed by the
 * integer price.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftPrice(
    val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    val price: Int = 0
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency_type.name)
        parcel.writeInt(price)
    }

    companion object CREATOR : Parcelable.Creator<GiftPrice> {
        override fun createFromParcel(parcel: Parcel): GiftPrice {
            return GiftPrice(
                CurrencyType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftPrice?> {
            return arrayOfNulls(size)
        }
    }
}

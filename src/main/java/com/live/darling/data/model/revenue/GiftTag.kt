/*
 * Carries a gift tag's name and icon, storable through Java serialization or an Android Parcel;
 * writeToParcel and Creator share the field order name then icon.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftTag(
    val name: String = "",
    val icon: String = ""
) : Serializable,Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    class Creator : Parcelable.Creator<GiftTag> {
        override fun createFromParcel(parcel: Parcel): GiftTag {
            // Reads fields in the order they were written; a null string from the parcel makes !!
            // throw.
            return GiftTag(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GiftTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftTag> = Creator()
    }
}

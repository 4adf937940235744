/*
 * A Parcelable country entry whose numeric dialing code also provides string forms. Parcel reading
 * and writing use the same order: image, abbreviation, name, code.
 */
package com.live.darling.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val image: String,
    val abbreviation: String,
    val name: String,
    val code: Int,
) : Parcelable {

    val areaCode: String
        get() = code.toString()

    /**
     * Prefixes the code with a plus sign, so code 86 gives "+86", while areaCode gives "86".
     */
    val displayAreaCode: String
        get() = "+$code"

    /**
     * orEmpty turns any null string read from the parcel into an empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(abbreviation)
        parcel.writeString(name)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself named CREATOR, which is the static field Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds recharge display settings that default to empty strings and false, and it travels through
 * a Parcel with the boolean stored as an int. retainUrlAvailable reports whether either retain
 * media string has content.
 */
package com.live.darling.data.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class RechargeCtrl(
    val retainPicUrl: String = "",
    val retainVideoUrl: String = "",
    val useThirdSkuList: Boolean = false,
    val thirdSkuJmpUrl: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeCtrl> =
            object : Parcelable.Creator<RechargeCtrl> {
                override fun createFromParcel(`in`: Parcel): RechargeCtrl {
                    // The read order matches writeToParcel: picture string, video string, flag
                    // int, then jump string. A nonzero int reads as true.
                    return RechargeCtrl(
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                        `in`.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RechargeCtrl?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Blank counts as missing, so a picture of "" and a video of "  " give false, while any
     * non-blank picture gives true.
     */
    fun retainUrlAvailable() =
        retainPicUrl.isNotBlank() || retainVideoUrl.isNotBlank()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(retainPicUrl)
        dest.writeString(retainVideoUrl)
        dest.writeInt(if (useThirdSkuList) 1 else 0)
        dest.writeString(thirdSkuJmpUrl)
    }
}

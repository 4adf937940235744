/*
 * Holds a gift's duration as a text description plus a count of seconds, and can be passed through
 * an Android Parcel as well as through Java serialization.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftDuration(
    val duration:String="",//时长描述
    val seconds:Long=0//时长秒数
):Serializable,Parcelable{
    /**
     * The string goes first and the long second, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(duration)
        p0.writeLong(seconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator:Parcelable.Creator<GiftDuration> {
        override fun createFromParcel(p0: Parcel): GiftDuration {
            return GiftDuration(p0.readString()!!,p0.readLong())
        }

        override fun newArray(p0: Int): Array<GiftDuration?> {
            return arrayOfNulls(p0)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GiftDuration>  = Creator()
    }


}

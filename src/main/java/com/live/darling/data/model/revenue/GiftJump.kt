/*
 * Describes where a gift's event leads: a jump type and a link string, parceled as the type's enum
 * name followed by the link.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftJump(
    val type: GiftJumpType=GiftJumpType.GIFT_JUMP_TYPE_NONE,//跳转类型
    val link:String="",//跳转链接
):Serializable,Parcelable{
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(type?.name)
        p0.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator:Parcelable.Creator<GiftJump> {
        override fun createFromParcel(p0: Parcel): GiftJump {
            // The type name is read first, matching the write order. valueOf throws if that name
            // is not a GiftJumpType constant.
            return GiftJump(GiftJumpType.valueOf(p0.readString()!!),p0.readString()!!)
        }

        override fun newArray(p0: Int): Array<GiftJump?> {
            return arrayOfNulls(p0)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GiftJump>  = Creator()
    }


}

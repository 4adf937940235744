/*
 * Carries renewal details for a privilege level across an Android Parcel, writing six fields in
 * declaration order and reading them back in the same order.
 */
package com.live.darling.data.model.privilege2

import android.os.Parcel
import android.os.Parcelable

data class JudgeRenewPrivilgeInfo(
    val expireAt:Int = 0,
    val nobilityPic:String = "",
    val validDay:Int = 0,
    val level:Int = 0,
    val isEnoughCoin:Boolean =false,
    val isShow:Boolean =false
) : Parcelable {
    /**
     * Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back as true;
     * readString()!! throws if the nobilityPic slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expireAt)
        parcel.writeString(nobilityPic)
        parcel.writeInt(validDay)
        parcel.writeInt(level)
        parcel.writeInt(if (isEnoughCoin) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JudgeRenewPrivilgeInfo> {
        override fun createFromParcel(parcel: Parcel): JudgeRenewPrivilgeInfo {
            return JudgeRenewPrivilgeInfo(parcel)
        }

        override fun newArray(size: Int): Array<JudgeRenewPrivilgeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

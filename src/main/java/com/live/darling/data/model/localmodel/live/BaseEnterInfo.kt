package com.live.darling.data.model.localmodel.live

import android.os.Parcel
import android.os.Parcelable

/**
 * 房间基础信息
 *
 * Only roomId is final; source and token can be changed later. Subclasses override the three
 * (and isDataValid) as their own properties.
 */
open class BaseEnterInfo(
    // 房间id
    open val roomId: Long,
    // 入房来源
    open var enterSource: String,
    // 进房凭证
    open var inviteToken: String,
) : Parcelable {

    /**
     * The base version accepts any data; subclasses may override it.
     */
    open val isDataValid: Boolean
        get() = true

    /**
     * Compares roomId only; source and token are ignored.
     */
    fun isSame(enterInfo: BaseEnterInfo): Boolean = roomId == enterInfo.roomId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the reads in createFromParcel: a long, then two strings.
        dest.writeLong(roomId)
        dest.writeString(enterSource)
        dest.writeString(inviteToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseEnterInfo> {
            override fun createFromParcel(parcel: Parcel) =
                BaseEnterInfo(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<BaseEnterInfo?> = arrayOfNulls(size)
        }
    }
}

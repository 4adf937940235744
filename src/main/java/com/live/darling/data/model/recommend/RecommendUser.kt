/*
 * Wraps optional user info, an online status and an optional new-user flag so Android can pass
 * them in a Parcel. writeToParcel and the Parcel constructor must read and write the same order: a
 * presence int, then the user info; the status as its enum name; then a presence int, then the
 * boolean as an int.
 */
package com.live.darling.data.model.recommend

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.OnlineStatus

data class RecommendUser(
    val userInfo: BizUserInfo?,
    var onlineStatus: OnlineStatus,
    val isNewUser:Boolean? =null,
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parcelled, compared by equals or carried by
     * copies, and starts false.
     */
    var hasReport : Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                BizUserInfo.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString().let { OnlineStatus.valueOf(it!!) },

        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // True is written as 1 then 1, false as 1 then 0, and null as a single 0.
                parcel.readInt() != 0
            }
        },

        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(onlineStatus.name)
        isNewUser?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendUser> {
        override fun createFromParcel(parcel: Parcel): RecommendUser {
            return RecommendUser(parcel)
        }

        override fun newArray(size: Int): Array<RecommendUser?> {
            return arrayOfNulls(size)
        }
    }
}

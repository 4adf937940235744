/*
 * Carries four role flags that travel through a Parcel as four ints in declaration order.
 * writeToParcel writes them and CREATOR reads them back in that same order.
 */
package com.live.darling.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserRoles(
    val isGuildOwner: Boolean,
    val isGoldAgency: Boolean,
    val isRoomChecker: Boolean,
    val isNewUser: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRoles> = object : Parcelable.Creator<UserRoles> {
            // The read order must match writeToParcel, or the flags land in the wrong fields. Any
            // nonzero int reads as true.
            override fun createFromParcel(parcel: Parcel): UserRoles {
                return UserRoles(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<UserRoles?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag becomes 1 or 0, so a true, false, true, false role set writes 1, 0, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isGuildOwner) 1 else 0)
        dest.writeInt(if (isGoldAgency) 1 else 0)
        dest.writeInt(if (isRoomChecker) 1 else 0)
        dest.writeInt(if (isNewUser) 1 else 0)
    }
}

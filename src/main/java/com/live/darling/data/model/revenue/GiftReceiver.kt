/*
 * Gift recipient made of user info plus an optional mic position. The user info is parcelled as a
 * Serializable and the position behind a presence flag.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

class GiftReceiver(
    val userInfo: UserInfo,
    var micPosition: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(userInfo)
        // Presence flag, followed by the value when present
        val micPosition = micPosition
        if (micPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(micPosition)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftReceiver> {
        override fun createFromParcel(parcel: Parcel): GiftReceiver {
            return GiftReceiver(
                parcel.readSerializable() as UserInfo,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GiftReceiver?> {
            return arrayOfNulls(size)
        }
    }
}

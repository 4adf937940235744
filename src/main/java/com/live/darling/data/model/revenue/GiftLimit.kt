/*
 * Data class describing a gift limit. It is Serializable, and it is also written to and rebuilt
 * from a Parcel field by field in one fixed order.
 */
package com.live.darling.data.model.revenue

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GiftLimit(
    val deadline: Long = 0L,
    val type: GiftLimitType = GiftLimitType.GIFT_LIMIT_TYPE_NONE,
    val level: Int = 0,
    val tag: GiftTag? = null,
    val belong_uid: Long = 0L
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deadline)
        // The enum is written by name and read back through valueOf, so renaming a constant breaks
        // parcels written under the old name.
        parcel.writeString(type.name)
        parcel.writeInt(level)
        // A 0/1 flag comes before the optional tag, so the reader knows whether GiftTag data
        // follows.
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }

        parcel.writeLong(belong_uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftLimit> {
        override fun createFromParcel(parcel: Parcel): GiftLimit {
            return GiftLimit(
                parcel.readLong(),
                GiftLimitType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else GiftTag.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GiftLimit?> {
            return arrayOfNulls(size)
        }
    }
}

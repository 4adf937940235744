/*
 * Bundles three new-item counters, each defaulting to zero, and moves them through an Android
 * Parcel as three longs.
 */
package com.live.darling.data.model.relation

import android.os.Parcel
import android.os.Parcelable

data class UserRelationNewCount(
    val newVisitors: Long = 0,
    val newFollows: Long = 0,
    val newFriends: Long = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(newVisitors)
        parcel.writeLong(newFollows)
        parcel.writeLong(newFriends)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserRelationNewCount> {
        /**
         * Reads the longs by position into newVisitors, newFollows and newFriends, so the order
         * must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel) = UserRelationNewCount(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<UserRelationNewCount?> {
            return arrayOfNulls(size)
        }
    }
}

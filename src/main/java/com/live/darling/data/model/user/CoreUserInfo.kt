/*
 * Holds a user's basic profile and turns it into an Android Parcel and back. writeToParcel and
 * createFromParcel must keep the same field order: uid, nickname, avatar, gender, showUid,
 * country, birthday. Before each nullable object they write a 0 or 1 int so the reader knows
 * whether that object follows.
 */
package com.live.darling.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.live.darling.data.model.common.Country

data class CoreUserInfo(
    val uid: Long = 0L,
    var nickname: String = "",
    var avatar: UserAvatar? = null,
    var gender : Gender = Gender.None,
    val showUid: String = "",
    val country: Country? = null,
    val birthday: String = ""
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(nickname)
        if (avatar == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // avatar is a mutable property, so Kotlin cannot smart-cast it after the null check.
            // country below is a val, so it needs no !!.
            avatar!!.writeToParcel(parcel, flags)
        }
        // gender is stored by enum name. createFromParcel passes the name to Gender.valueOf, which
        // throws if it reads back an unknown or empty name.
        parcel.writeString(gender.name)
        parcel.writeString(showUid)
        if (country == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(birthday)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreUserInfo> {
        override fun createFromParcel(parcel: Parcel): CoreUserInfo {
            return CoreUserInfo(
                parcel.readLong().let {
                    it
                },
                parcel.readString()?.let {
                    it
                } ?: "",
                if (parcel.readInt() == 0) null else UserAvatar.CREATOR.createFromParcel(parcel),
                Gender.valueOf(parcel.readString() ?: ""),
                parcel.readString()?.let {
                    it
                } ?: "",
                if (parcel.readInt() != 0) Country.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()?.let {
                    it
                } ?: "",
            )
        }

        override fun newArray(size: Int): Array<CoreUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A Parcelable link to a network resource, together with its type. The type is written to the
 * parcel as its enum constant name and rebuilt with valueOf. Renaming a NetResourceUrlType
 * constant therefore stops parcels written under the old name from being read.
 */
package com.live.darling.data.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * 网络资源链接
 * @param url: 链接
 * @param type: 类型
 */
data class NetResourceUrl(
    val url: String,
    val type: NetResourceUrlType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        NetResourceUrlType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type.name)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val MOCK =
            NetResourceUrl(url = "test2.svga", type = NetResourceUrlType.SVGA)

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetResourceUrl> {
            override fun createFromParcel(parcel: Parcel): NetResourceUrl {
                return NetResourceUrl(parcel)
            }

            override fun newArray(size: Int): Array<NetResourceUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}

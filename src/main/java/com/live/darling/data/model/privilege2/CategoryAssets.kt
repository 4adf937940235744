/*
 * Carries one optional Asset plus a string-keyed map of Assets through an Android Parcel, and
 * Asset is itself Parcelable. Each writeToParcel lays out fields in a fixed order, and the
 * matching Parcel constructor reads them back in exactly that order, so any field change must be
 * made on both sides. Each nullable value is preceded by an int flag: 0 for null, 1 for present.
 */
package com.live.darling.data.model.privilege2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CategoryAssets(
    val asset: Asset?,
    val assets: Map<String, Asset>
) : Parcelable {
    data class Asset(
        val name: String,
        val icon: AssetInfo?
    ): Parcelable {
        /**
         * Reads the name, then the icon flag; a nonzero flag passes the following data to
         * AssetInfo's parcelize creator, mirroring writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { if (it ==0) null else parcelableCreator<AssetInfo>().createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            if (icon == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                icon.writeToParcel(parcel,flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Asset> {
                override fun createFromParcel(parcel: Parcel): Asset {
                    return Asset(parcel)
                }

                override fun newArray(size: Int): Array<Asset?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads the flag-guarded asset, then a count n and n key/Asset pairs; for n = 0 the range 1..0
     * is empty, which gives an empty map.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Asset(parcel) },
        (1..parcel.readInt()).associate { parcel.readString()!! to Asset(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (asset == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            asset.writeToParcel(parcel, flags)
        }
        parcel.writeInt(assets.size)
        assets.forEach {
            parcel.writeString(it.key)
            it.value.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryAssets> {
        override fun createFromParcel(parcel: Parcel): CategoryAssets {
            return CategoryAssets(parcel)
        }

        override fun newArray(size: Int): Array<CategoryAssets?> {
            return arrayOfNulls(size)
        }
    }
}

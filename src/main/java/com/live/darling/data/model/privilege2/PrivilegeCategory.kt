/*
 * Packs a privilege category's optional asset, optional asset map, target type and category id
 * into an Android Parcel, and rebuilds it from one. The map has its own presence flag, so a null
 * map (flag 0) and an empty map (flag 1, size 0) stay distinct after a round trip. Both enums are
 * written by name, not by their integer value.
 */
package com.live.darling.data.model.privilege2

import android.os.Parcel
import android.os.Parcelable

data class PrivilegeCategory(
    val asset: CategoryAssets.Asset?,
    val assetsMap: Map<String, CategoryAssets.Asset>? = null,
    val targetType: TargetType,
    val id: CategoryId = CategoryId.CATEGORY_ID_NONE
) : Parcelable {

    // Constructor for Parcel deserialization
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CategoryAssets.Asset.CREATOR.createFromParcel(parcel), // asset
        if (parcel.readInt() == 0) null else mutableMapOf<String, CategoryAssets.Asset>().apply { // assetsMap
            // Runs only after the map flag read as 1; the size read here is the entry count
            // written by writeToParcel, and each entry is a key string followed by an Asset.
            val size = parcel.readInt()
            for (i in 0 until size) {
                val key = parcel.readString()!!
                val value = CategoryAssets.Asset.CREATOR.createFromParcel(parcel)
                put(key, value)
            }
        },
        TargetType.valueOf(parcel.readString()!!), // targetType
        CategoryId.valueOf(parcel.readString()!!) // id
    )

    /**
     * Because the constructor rebuilds both enums with valueOf, a stored name that matches no
     * constant throws IllegalArgumentException instead of falling back to a NONE value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write asset
        if (asset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            asset.writeToParcel(parcel, flags)
        }

        // Write assetsMap
        if (assetsMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assetsMap.size)
            assetsMap.forEach { (key, value) ->
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }

        // Write targetType (enum as String)
        parcel.writeString(targetType.name)

        // Write id (enum as String)
        parcel.writeString(id.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivilegeCategory> {
        override fun createFromParcel(parcel: Parcel): PrivilegeCategory {
            return PrivilegeCategory(parcel)
        }

        override fun newArray(size: Int): Array<PrivilegeCategory?> {
            return arrayOfNulls(size)
        }
    }
}

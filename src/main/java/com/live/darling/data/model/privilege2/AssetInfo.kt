/*
 * Holds one parcelable render asset and decides whether it can be used. Any non-blank url counts
 * as valid, and only valid MP4 or SVGA assets count as animations.
 */
package com.live.darling.data.model.privilege2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 资源信息
 */
@Parcelize
data class AssetInfo(
    val url: String,
    val size: Long,
    val type: AssetType,
    val area: AssetArea
) : Parcelable {
    fun isValid(): Boolean {
        // A url of only whitespace counts as missing.
        return !url.isBlank()
    }

    fun isValidAnimation(): Boolean {
        return isValid() && (type == AssetType.ASSET_TYPE_MP4 || type == AssetType.ASSET_TYPE_SVGA)
    }
}

/*
 * Maps the integer asset-type codes to enum values. The codes are sparse, with 1 and 3 unused, so
 * the lookup matches each value explicitly.
 */
package com.live.darling.data.model.privilege2

/**
 * 资源类型
 */
enum class AssetType(val value: Int) {
    ASSET_TYPE_NONE(0), // 默认值
    ASSET_TYPE_IMG(2),
    ASSET_TYPE_MP4(4),
    ASSET_TYPE_SVGA(5),
    ASSET_TYPE_GIF(6);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): AssetType {
            // Unlisted codes such as 1 or 3 return ASSET_TYPE_NONE.
            return when (value) {
                0 -> ASSET_TYPE_NONE
                2 -> ASSET_TYPE_IMG
                4 -> ASSET_TYPE_MP4
                5 -> ASSET_TYPE_SVGA
                6 -> ASSET_TYPE_GIF
                else -> ASSET_TYPE_NONE
            }
        }
    }
}

/*
 * Maps integer display-area codes to enum values. Any code that is missing or unknown falls back
 * to the default none area.
 */
package com.live.darling.data.model.privilege2

/**
 * 显示区域
 */
enum class AssetArea(val value: Int) {
    ASSET_AREA_NONE(0), // 默认值
    ASSET_AREA_HALF(1), // 半区
    ASSET_AREA_FULL(2); // 全区

    companion object {
        @JvmStatic
        fun fromValue(value: Int): AssetArea {
            // Codes outside 0–2, such as 7, return ASSET_AREA_NONE rather than throwing.
            return when (value) {
                0 -> ASSET_AREA_NONE
                1 -> ASSET_AREA_HALF
                2 -> ASSET_AREA_FULL
                else -> ASSET_AREA_NONE
            }
        }
    }
}

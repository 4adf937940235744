/*
 * Maps integer codes to mall sub-category identifiers, falling back to the zero-valued entry.
 */
package com.live.darling.data.model.privilege

/**
 * 特定商城二级分类标识
 */
enum class SubCategoryAlias(val value: Int) {
    /** 缺省标识 */
    SUB_CATEGORY_ALIAS_NONE(0),

    /** 房间背景官方 */
    SUB_CATEGORY_ALIAS_ROOM_BACKGROUND_OFFICIAL(16000);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SubCategoryAlias {
            // Any code other than 0 or 16000 returns SUB_CATEGORY_ALIAS_NONE.
            return entries.find { it.value == value } ?: SUB_CATEGORY_ALIAS_NONE
        }
    }
}

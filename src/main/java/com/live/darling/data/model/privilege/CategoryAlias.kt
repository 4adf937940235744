/*
 * Maps integer codes to mall category identifiers, turning any unrecognised code into the default
 * entry instead of failing.
 */
package com.live.darling.data.model.privilege

/**
 * 特定分类标识
 */
enum class CategoryAlias(val value: Int) {
    /** 标识缺省 */
    CATEGORY_ALIAS_NONE(0),

    CATEGORY_ALIAS_VEHICLE(10),
    CATEGORY_ALIAS_HEADWEAR(11),
    CATEGORY_ALIAS_COUPON(12),
    CATEGORY_ALIAS_MEDAL(13),
    CATEGORY_ALIAS_TOOL(14),
    CATEGORY_ALIAS_MIC_APERTURE(15),
    CATEGORY_ALIAS_ROOM_BACKGROUND(16);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): CategoryAlias {
            // Searches the entries in order; an unknown code such as 99 yields
            // CATEGORY_ALIAS_NONE.
            return entries.find { it.value == value } ?: CATEGORY_ALIAS_NONE
        }
    }
}

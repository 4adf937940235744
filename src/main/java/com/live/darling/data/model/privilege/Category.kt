package com.live.darling.data.model.privilege

/**
 * 商城分类
 *
 * @property id 分类ID
 * @property alias 特定分类标识
 * @property name 分类名称
 * @property icon 分类图标URL
 * @property parentId 父分类ID
 */
data class Category(
    /** 分类ID */
    val id: Long = 0,

    /** 特定分类标识 */
    val alias: CategoryAlias = CategoryAlias.CATEGORY_ALIAS_NONE,

    /** 分类名称 */
    val name: String = "",

    /** 分类图标URL */
    val icon: String = "",

    /** 父分类ID */
    val parentId: Long = 0
)

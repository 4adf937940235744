package com.live.darling.data.model.privilege

/**
 * 商品
 *
 * @property id 商品唯一ID
 * @property categoryId 一级分类ID
 * @property subCategoryId 二级分类ID
 * @property categoryAlias 一级分类标识
 * @property subCategoryAlias 二级分类标识
 * @property name 商品名称
 * @property thumb 缩略图URL
 * @property image 商品主图URL
 * @property mediaType 资源类型
 * @property mediaUrl 资源的URL
 * @property brief 商品简介
 * @property prices 商品的价格列表
 */
class MallGoods(
    /** 商品唯一ID */
    val id: Long = 0,

    /** 一级分类ID */
    val categoryId: Long = 0,

    /** 二级分类ID */
    val subCategoryId: Long = 0,

    /** 一级分类标识 */
    val categoryAlias: CategoryAlias = CategoryAlias.CATEGORY_ALIAS_NONE,

    /** 二级分类标识 */
    val subCategoryAlias: SubCategoryAlias = SubCategoryAlias.SUB_CATEGORY_ALIAS_NONE,

    /** 商品名称 */
    val name: String = "",

    /** 缩略图URL */
    val thumb: String = "",

    /** 商品主图URL */
    val image: String = "",

    /** 资源类型 */
    val mediaType: String = "",

    /** 资源的URL */
    val mediaUrl: String = "",

    /** 商品简介 */
    val brief: String = "",

    /** 商品的价格列表 */
    val prices: List<MallGoodsPrice> = emptyList()
)

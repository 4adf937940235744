package com.live.darling.data.model.privilege

/**
 * 背包物品
 *
 * @property id 特权唯一ID
 * @property name 特权名称
 * @property thumb 缩略图URL
 * @property image 小图标URL
 * @property mediaType 资源类型
 * @property mediaUrl 资源的URL
 * @property expiredAt 过期时间戳
 * @property goodsId 商品ID
 * @property extra 扩展数据
 */
class BagPrivilege(
    /** 特权唯一ID */
    val id: Long = 0,

    /** 特权名称 */
    val name: String = "",

    /** 缩略图URL */
    val thumb: String = "",

    /** 小图标URL */
    val image: String = "",

    /** 资源类型 */
    val mediaType: String = "",

    /** 资源的URL */
    val mediaUrl: String = "",

    /** 过期时间戳 */
    val expiredAt: Long = 0,

    /** 商品ID */
    val goodsId: Long = 0,

    /** 扩展数据，key-value */
    val extra: Map<String, String> = emptyMap()
)

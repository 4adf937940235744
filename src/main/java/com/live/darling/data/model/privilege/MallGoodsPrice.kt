package com.live.darling.data.model.privilege

import com.live.darling.data.model.revenue.CurrencyType

/**
 * 商品价格行
 *
 * @property periodSecs 购买时限长度
 * @property periodText 购买时限文本
 * @property currencyType 货币类型
 * @property price 价格
 * @property discountPrice 折后价格
 */
data class MallGoodsPrice(
    /** 购买时限长度 */
    val periodSecs: Long = 0,

    /** 购买时限文本 */
    val periodText: String = "",

    /** 货币类型 */
    val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,

    /** 价格 */
    val price: Long = 0,

    /** 折后价格 */
    val discountPrice: Long = 0
)

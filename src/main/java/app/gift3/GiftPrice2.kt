package app.gift3

import com.belnolor.repository.repo.gift.db.entity.gift.CurrencyType

/**
 * 礼物价格
 */
data class GiftPrice2(
    val type: CurrencyType,
    val price: Int
) {
    constructor() : this(
        CurrencyType.CURRENCY_TYPE_NONE, 0,
    )

    /**
     * Log label drops the 2 suffix and prints as GiftPrice.
     */
    override fun toString(): String = "GiftPrice(type=$type, price=$price)"
}

/*
 * Stores gift strategy codes 0 to 2 on their constants; getValue reads a code, and the static
 * fromValue maps a code back directly, while the Companion class is empty.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftStrategy {
    GIFT_STRATEGY_NONE(0),         //无
    GIFT_STRATEGY_BAG_ONLY(1),     //仅背包
    GIFT_STRATEGY_PURCHASE_ONLY(2); //仅购买

    public static final Companion Companion = new Companion();
    private final int value;

    GiftStrategy(int value) {
        this.value = value;
    }

    // Returns null for unknown values.
    public static final GiftStrategy fromValue(int value) {
        // For example, fromValue(1) selects GIFT_STRATEGY_BAG_ONLY.
        return value != 0 ? value != 1 ? value != 2 ? null : GIFT_STRATEGY_PURCHASE_ONLY : GIFT_STRATEGY_BAG_ONLY
                : GIFT_STRATEGY_NONE;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {}

}

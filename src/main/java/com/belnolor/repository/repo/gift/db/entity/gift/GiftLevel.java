/*
 * Maps the low, middle and high gift levels to codes 0, 1 and 2 and back; the outer fromValue
 * forwards to Companion.fromValue, which holds the only lookup.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftLevel {

    GIFT_LEVEL_LOW(0),   // 低
    GIFT_LEVEL_MIDDLE(1),   // 中
    GIFT_LEVEL_HIGH(2);   // 高


    public static final Companion Companion = new Companion();
    private final int value;

    GiftLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final GiftLevel fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static GiftLevel fromValue(int value) {
            // Codes are checked in rising order, so 1 fails the first test and passes the second,
            // giving GIFT_LEVEL_MIDDLE.
            return value != 0 ? value != 1 ? value != 2 ? null : GiftLevel.GIFT_LEVEL_HIGH : GiftLevel.GIFT_LEVEL_MIDDLE
                    : GiftLevel.GIFT_LEVEL_LOW;
        }
    }
}

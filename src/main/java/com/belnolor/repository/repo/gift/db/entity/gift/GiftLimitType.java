/*
 * Keeps gift limit types beside their integer codes; getValue returns a code, and the static
 * fromValue routes through Companion.fromValue to turn a code back into a constant.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftLimitType {
    GIFT_LIMIT_TYPE_NONE(0), //无限制
    GIFT_LIMIT_TYPE_VIP(1), //VIP
    GIFT_LIMIT_TYPE_ARISTOCRACY(2); //贵族


    public static final Companion Companion = new Companion();
    private final int value;

    GiftLimitType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final GiftLimitType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static GiftLimitType fromValue(int value) {
            // Code 2 maps to GIFT_LIMIT_TYPE_ARISTOCRACY only after 0 and 1 are ruled out.
            return value != 0
                    ? value != 1 ? value != 2 ? null : GiftLimitType.GIFT_LIMIT_TYPE_ARISTOCRACY
                    : GiftLimitType.GIFT_LIMIT_TYPE_VIP : GiftLimitType.GIFT_LIMIT_TYPE_NONE;
        }
    }

}

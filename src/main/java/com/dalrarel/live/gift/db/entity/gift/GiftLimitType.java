/*
 * Attaches the integer codes 0 to 2 to the gift limit types (none, VIP and aristocracy), and
 * decodes those codes back into constants.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftLimitType {
	GIFT_LIMIT_TYPE_NONE(0),
	GIFT_LIMIT_TYPE_VIP(1),
	GIFT_LIMIT_TYPE_ARISTOCRACY(2),

    ;

    private final int value;

    GiftLimitType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Only 0, 1 and 2 are recognized, and any other input returns null, so a lookup can come back
     * empty.
     */
    public static final GiftLimitType fromValue(int value) {

        GiftLimitType ret = null;

        switch (value) {
            case 0: {

                ret = GIFT_LIMIT_TYPE_NONE;

                break;
            }
            case 1: {

                ret = GIFT_LIMIT_TYPE_VIP;

                break;
            }
            case 2: {

                ret = GIFT_LIMIT_TYPE_ARISTOCRACY;

                break;
            }
        }

        return ret;
    }
}

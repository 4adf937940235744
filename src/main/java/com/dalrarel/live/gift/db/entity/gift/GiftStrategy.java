/*
 * Maps the gift strategies (none, bag only and purchase only) to the codes 0 to 2, and maps those
 * codes back to the strategies.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftStrategy {
	GIFT_STRATEGY_NONE(0),
	GIFT_STRATEGY_BAG_ONLY(1),
	GIFT_STRATEGY_PURCHASE_ONLY(2),

    ;

    private final int value;

    GiftStrategy(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Codes other than 0, 1 or 2 fall through the switch without a match and return null.
     */
    public static final GiftStrategy fromValue(int value) {

        GiftStrategy ret = null;

        switch (value) {
            case 0: {

                ret = GIFT_STRATEGY_NONE;

                break;
            }
            case 1: {

                ret = GIFT_STRATEGY_BAG_ONLY;

                break;
            }
            case 2: {

                ret = GIFT_STRATEGY_PURCHASE_ONLY;

                break;
            }
        }

        return ret;
    }
}

/*
 * Assigns the seven gift types the integer codes 0 to 6 in declaration order, and converts a code
 * back to its type through fromValue.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftType {
	GIFT_TYPE_NONE(0),
	GIFT_TYPE_NORMAL(1),
	GIFT_TYPE_HEADWEAR(2),
	GIFT_TYPE_STORE(3),
	GIFT_TYPE_SPONSOR(4),
	GIFT_TYPE_LUCKY(5),
	GIFT_TYPE_SPECIAL(6),

    ;

    /**
     * Fixed code for each constant, and the same integer that fromValue accepts in order to return
     * that constant.
     */
    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * An explicit default branch sets the result to null, so any code outside 0 to 6, such as 7 or
     * -1, returns null instead of throwing.
     */
    public static final GiftType fromValue(int value) {

        GiftType result;

        switch (value) {
            case 0: {

                result = GIFT_TYPE_NONE;

                break;
            }
            case 1: {

                result = GIFT_TYPE_NORMAL;

                break;
            }
            case 2: {

                result = GIFT_TYPE_HEADWEAR;

                break;
            }
            case 3: {

                result = GIFT_TYPE_STORE;

                break;
            }
            case 4: {

                result = GIFT_TYPE_SPONSOR;

                break;
            }
            case 5: {

                result = GIFT_TYPE_LUCKY;

                break;
            }
            case 6: {

                result = GIFT_TYPE_SPECIAL;

                break;
            }
            default: {

                result = null;

                break;
            }
        }

        return result;
    }
}

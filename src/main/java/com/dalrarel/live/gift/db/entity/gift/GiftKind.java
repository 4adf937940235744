/*
 * Links the three gift kinds to the integer codes 0, 1 and 2, and converts in both directions
 * through getValue and fromValue.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftKind {
	GIFT_KIND_NONE(0),
	GIFT_KIND_SEND(1),
	GIFT_KIND_RECEIVE(2),
    ;

    private final int value;

    GiftKind(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Returns null for codes outside 0 to 2. For example, fromValue(2) gives GIFT_KIND_RECEIVE,
     * but fromValue(3) gives null.
     */
    public static final GiftKind fromValue(int value) {
        GiftKind ret = null;
        switch (value) {
            case 0: {

                ret = GIFT_KIND_NONE;

                break;
            }
            case 1: {

                ret = GIFT_KIND_SEND;

                break;
            }
            case 2: {

                ret = GIFT_KIND_RECEIVE;

                break;
            }
        }


        return ret;
    }
}

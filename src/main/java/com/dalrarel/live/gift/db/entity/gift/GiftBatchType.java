/*
 * Ties each gift batch option to an integer code from 0 to 2. getValue converts a constant to its
 * code and fromValue converts a code back.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftBatchType {
	GIFT_BATCH_TYPE_SINGLE(0),
	GIFT_BATCH_TYPE_ALL_ON_MIC(1),
	GIFT_BATCH_TYPE_ALL_IN_ROOM(2),

    ;

    private final int value;

    GiftBatchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * A code outside 0 to 2, such as 3 or -1, matches no case and returns null.
     */
    public static final GiftBatchType fromValue(int value) {

        GiftBatchType ret = null;

        switch (value) {
            case 0: {

                ret = GIFT_BATCH_TYPE_SINGLE;

                break;
            }
            case 1: {

                ret = GIFT_BATCH_TYPE_ALL_ON_MIC;

                break;
            }
            case 2: {

                ret = GIFT_BATCH_TYPE_ALL_IN_ROOM;

                break;
            }
        }

        return ret;
    }
}

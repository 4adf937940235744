/*
 * Maps the two gift jump types to the codes 0 and 1, and maps those codes back to the types.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftJumpType {
	GIFT_JUMP_TYPE_NONE(0),
	GIFT_JUMP_TYPE_H5(1),

    ;

    private final int value;

    GiftJumpType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * The switch has no default branch, so any code other than 0 or 1 leaves ret null and callers
     * get null for an unknown code.
     */
    public static final GiftJumpType fromValue(int value) {
        GiftJumpType ret = null;
        switch (value) {
            case 0: {

                ret = GIFT_JUMP_TYPE_NONE;

                break;
            }
            case 1: {

                ret = GIFT_JUMP_TYPE_H5;

                break;
            }
        }

        return ret;
    }
}

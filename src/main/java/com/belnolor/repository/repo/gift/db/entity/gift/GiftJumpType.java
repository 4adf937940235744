/*
 * Holds the jump type codes 0 and 1 as constants; getValue gives a constant's code, and fromValue
 * maps a code back to its constant.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftJumpType {

    GIFT_JUMP_TYPE_NONE(0), //无
    GIFT_JUMP_TYPE_H5(1); //跳转H5

    public static final Companion Companion = new Companion();
    private final int value;

    GiftJumpType(int value) {
        this.value = value;
    }

    // Returns null for unknown values.
    public static final GiftJumpType fromValue(int value) {
        // Zero is tested first, so fromValue(0) returns GIFT_JUMP_TYPE_NONE without reaching the
        // inner test.
        return value != 0 ? value != 1 ? null : GIFT_JUMP_TYPE_H5 : GIFT_JUMP_TYPE_NONE;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {}

}

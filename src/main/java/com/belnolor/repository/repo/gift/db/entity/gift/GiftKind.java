/*
 * Encodes gift kinds as codes 0 to 2; getValue returns a constant's code, and fromValue rebuilds
 * the constant from that code.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftKind {
    GIFT_KIND_NONE(0), //无
    GIFT_KIND_SEND(1),  // 送礼
    GIFT_KIND_RECEIVE(2); // 收礼

    public static final Companion Companion = new Companion();
    private final int value;

    GiftKind(int value) {
        this.value = value;
    }

    // Returns null for unknown values.
    public static final GiftKind fromValue(int v) {
        // The tests run 0, then 1, then 2, so fromValue(2) yields GIFT_KIND_RECEIVE.
        return v != 0 ? v != 1 ? v != 2 ? null : GIFT_KIND_RECEIVE : GIFT_KIND_SEND : GIFT_KIND_NONE;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {}
}

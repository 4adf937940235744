/*
 * Pairs each asset size constant with its integer code; getValue reads the code, and fromValue
 * turns 0 or 1 back into a constant.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftAssetsSize {
    GIFT_ASSETS_SIZE_ADAPTIVE(0),  // 适配型
    GIFT_ASSETS_SIZE_FULLSCREEN(1);  // 全屏型

    public static final Companion Companion = new Companion();
    private final int value;

    GiftAssetsSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    // Returns null for unknown values.
    public static final GiftAssetsSize fromValue(int value) {
        // The nested conditional maps 0 to adaptive and 1 to fullscreen; a value such as 2 fails
        // both tests.
        return value != 0 ? value != 1 ? null : GIFT_ASSETS_SIZE_FULLSCREEN : GIFT_ASSETS_SIZE_ADAPTIVE;
    }

    public static final class Companion {}

}

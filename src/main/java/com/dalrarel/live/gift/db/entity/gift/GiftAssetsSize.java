/*
 * Pairs the two gift asset size options with the integer codes 0 and 1, and converts a code back
 * to its option.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftAssetsSize {
	GIFT_ASSETS_SIZE_ADAPTIVE(0),
	GIFT_ASSETS_SIZE_FULLSCREEN(1),

    ;

    private final int value;

    GiftAssetsSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * There is no default branch, so any code other than 0 or 1 leaves ret at null.
     */
    public static final GiftAssetsSize fromValue(int value) {

        GiftAssetsSize ret = null;

        switch (value) {
            case 0: {

                ret = GIFT_ASSETS_SIZE_ADAPTIVE;

                break;
            }
            case 1: {

                ret = GIFT_ASSETS_SIZE_FULLSCREEN;

                break;
            }
        }

        return ret;
    }
}

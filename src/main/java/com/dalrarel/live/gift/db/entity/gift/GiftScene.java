/*
 * Encodes the four gift scenes as the integer codes 0 to 3, and decodes them back to scenes
 * through fromValue.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftScene {
	GIFT_SCENE_NONE(0),
	GIFT_SCENE_ROOM(1),
	GIFT_SCENE_IM(2),
	GIFT_SCENE_CARNIVAL(3),

    ;

    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Codes above 3 or below 0 match no case and give null. For example, fromValue(3) gives
     * GIFT_SCENE_CARNIVAL and fromValue(4) gives null.
     */
    public static final GiftScene fromValue(int value) {
        GiftScene ret = null;
        switch (value) {
            case 0: {

                ret = GIFT_SCENE_NONE;

                break;
            }
            case 1: {

                ret = GIFT_SCENE_ROOM;

                break;
            }
            case 2: {

                ret = GIFT_SCENE_IM;

                break;
            }
            case 3: {

                ret = GIFT_SCENE_CARNIVAL;

                break;
            }
        }
        return ret;
    }
}

/*
 * Ties gift scene constants to codes 0 through 3; getValue returns the code, while fromValue
 * delegates the reverse mapping to Companion.fromValue.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftScene {
    GIFT_SCENE_NONE(0),     //无
    GIFT_SCENE_ROOM(1),     //房间
    GIFT_SCENE_IM(2),       //IM
    GIFT_SCENE_CARNIVAL(3); //嘉年华

    public static final Companion Companion = new Companion();
    private final int value;

    GiftScene(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final GiftScene fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static GiftScene fromValue(int value) {
            // Four nested tests cover codes 0 to 3 in order; for example, 3 passes three
            // inequality checks and yields GIFT_SCENE_CARNIVAL, so adding a scene means adding one
            // more level of nesting.
            return value != 0
                    ? value != 1 ? value != 2 ? value != 3 ? null : GiftScene.GIFT_SCENE_CARNIVAL : GiftScene.GIFT_SCENE_IM
                    : GiftScene.GIFT_SCENE_ROOM : GiftScene.GIFT_SCENE_NONE;
        }
    }
}

/*
 * Maps gift type constants to the contiguous codes 0 through 6 and back. getValue returns a
 * constant's code, and the static fromValue forwards to Companion.fromValue, which chooses the
 * constant with a switch. Because each code is stored explicitly on its constant, reordering the
 * constants does not change what getValue returns or what a lookup finds.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftType {
    GIFT_TYPE_NONE(0), //无
    GIFT_TYPE_NORMAL(1), //普通礼物
    GIFT_TYPE_HEADWEAR(2), //头戴礼物
    GIFT_TYPE_STORE(3), //商店礼物
    GIFT_TYPE_SPONSOR(4), //赞助礼物
    GIFT_TYPE_LUCKY(5), //幸运礼物
    GIFT_TYPE_SPECIAL(6); //特殊礼物

    public static final Companion Companion = new Companion();
    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final GiftType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static GiftType fromValue(int value) {
            GiftType type;
            // Each case assigns one constant and breaks; for example, value 5 yields
            // GIFT_TYPE_LUCKY. A new type needs both a constant and a matching case here, or
            // lookups of its code fall through to the default.
            switch (value) {
                case 0:
                    type = GiftType.GIFT_TYPE_NONE;
                    break;
                case 1:
                    type = GiftType.GIFT_TYPE_NORMAL;
                    break;
                case 2:
                    type = GiftType.GIFT_TYPE_HEADWEAR;
                    break;
                case 3:
                    type = GiftType.GIFT_TYPE_STORE;
                    break;
                case 4:
                    type = GiftType.GIFT_TYPE_SPONSOR;
                    break;
                case 5:
                    type = GiftType.GIFT_TYPE_LUCKY;
                    break;
                case 6:
                    type = GiftType.GIFT_TYPE_SPECIAL;
                    break;
                default:
                    type = null;
                    break;
            }
            return type;
        }
    }
}

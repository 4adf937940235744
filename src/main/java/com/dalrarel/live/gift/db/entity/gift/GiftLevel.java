/*
 * Ranks gifts in three levels whose codes 0, 1 and 2 follow their declaration order, and converts
 * between levels and codes in both directions.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum GiftLevel {
	GIFT_LEVEL_LOW(0),
	GIFT_LEVEL_MIDDLE(1),
	GIFT_LEVEL_HIGH(2),

    ;

    private final int value;

    GiftLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * An unmatched code leaves ret at its initial null, so a value such as 5 returns null rather
     * than throwing.
     */
    public static final GiftLevel fromValue(int value) {

        GiftLevel ret = null;

        switch (value) {
            case 0: {

                ret = GIFT_LEVEL_LOW;

                break;
            }
            case 1: {

                ret = GIFT_LEVEL_MIDDLE;

                break;
            }
            case 2: {

                ret = GIFT_LEVEL_HIGH;

                break;
            }
        }

        return ret;
    }
}

/*
 * Maps each currency kind to a fixed integer code and back. getValue gives the code stored for a
 * constant, and fromValue turns a code into its constant.
 */
package com.dalrarel.live.gift.db.entity.gift;

public enum CurrencyType {
	CURRENCY_TYPE_NONE(0),
	CURRENCY_TYPE_GOLD(10),
	CURRENCY_TYPE_CRYSTAL(11),
	CURRENCY_TYPE_DIAMOND(12),

    ;

    private final int value;

    CurrencyType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    /**
     * Codes with no constant, such as 1 or 13, reach the default branch and return null, so
     * callers must check the result before using it.
     */
    public static final CurrencyType fromValue(int value) {

        CurrencyType result;

        switch (value) {
            case 0: {

                result = CURRENCY_TYPE_NONE;

                break;
            }
            case 10: {

                result = CURRENCY_TYPE_GOLD;

                break;
            }
            case 11: {

                result = CURRENCY_TYPE_CRYSTAL;

                break;
            }
            case 12: {

                result = CURRENCY_TYPE_DIAMOND;

                break;
            }
            default: {

                result = null;

                break;
            }
        }

        return result;
    }
}

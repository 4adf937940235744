/*
 * Maps integer currency codes to enum constants and back. Each constant stores its code, getValue
 * returns it, and fromValue forwards to Companion.fromValue, which picks the constant by code. The
 * codes are not contiguous, so zero is handled on its own and gold, crystal and diamond sit at 10,
 * 11 and 12.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum CurrencyType {

    CURRENCY_TYPE_NONE(0), // 无
    CURRENCY_TYPE_GOLD(10), // 金币
    CURRENCY_TYPE_CRYSTAL(11), // 水晶
    CURRENCY_TYPE_DIAMOND(12); // 钻石

    public static final Companion Companion = new Companion();
    private final int value;

    CurrencyType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Delegates to the nested Companion, so both lookup entry points give the same answer; for
     * example, fromValue(11) yields CURRENCY_TYPE_CRYSTAL.
     */
    public static final CurrencyType fromValue(int v) {
        return Companion.fromValue(v);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static CurrencyType fromValue(int v) {
            CurrencyType type;
            if (v != 0) {
                switch (v) {
                    case 10:
                        type = CurrencyType.CURRENCY_TYPE_GOLD;
                        break;
                    case 11:
                        type = CurrencyType.CURRENCY_TYPE_CRYSTAL;
                        break;
                    case 12:
                        type = CurrencyType.CURRENCY_TYPE_DIAMOND;
                        break;
                    default:
                        type = null;
                        break;
                }
            } else {
                type = CurrencyType.CURRENCY_TYPE_NONE;
            }
            return type;
        }
    }
}

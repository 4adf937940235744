/*
 * Converts between integer batch codes and batch type constants: getValue exposes a constant's
 * code, and fromValue hands the reverse lookup to Companion.fromValue.
 */
package com.belnolor.repository.repo.gift.db.entity.gift;

public enum GiftBatchType {

    GIFT_BATCH_TYPE_SINGLE(0),
    GIFT_BATCH_TYPE_ALL_ON_MIC(1),
    GIFT_BATCH_TYPE_ALL_IN_ROOM(2);


    public static final Companion Companion = new Companion();
    private final int value;

    GiftBatchType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final GiftBatchType fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        // Returns null for unknown values.
        public static GiftBatchType fromValue(int value) {
            // Each ternary peels off one code in the order 0, 1, 2; a value such as 3 or -1 passes
            // every test and reaches the innermost branch.
            return value != 0
                    ? value != 1 ? value != 2 ? null : GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM
                    : GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC : GiftBatchType.GIFT_BATCH_TYPE_SINGLE;
        }
    }

}

/*
 * Three payment type constants, each holding an integer code, 1 to 3, that getType returns.
 */
package com.dalrarel.live.wallet.data;

public enum PayType {

    PAY_TYPE_ALL(1),
    PAY_TYPE_GP(2),
    PAY_TYPE_THIRTY(3);

    public static final PayTypeCompanion Companion = new PayTypeCompanion();

    private final int type;

    PayType(int type) {
        this.type = type;
    }

    public final int getType(){
        return type;
    }

    public static final class PayTypeCompanion {}
}

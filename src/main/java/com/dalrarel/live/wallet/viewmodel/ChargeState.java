/*
 * Base view state for charging, with one idle singleton. The constructor ignores its marker
 * argument.
 */
package com.dalrarel.live.wallet.viewmodel;

import app.base2.BaseViewState;

public abstract class ChargeState extends BaseViewState {
    public ChargeState(int marker) {
    }

    public static final class IdleState extends ChargeState {

        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
            super(0);
        }
    }
}

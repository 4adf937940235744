/*
 * View event hierarchy for recharge. Its one case carries a PayType, which may be null.
 */
package com.dalrarel.live.wallet.viewmodel;

import app.base2.ViewEvent;

import com.dalrarel.live.wallet.data.PayType;

public abstract class RechargeIntent extends ViewEvent {

    public static final class SelectPayType extends RechargeIntent {

        public final PayType payType;

        public SelectPayType(PayType payType) {
            super();
            this.payType = payType;
        }
    }
}

package com.dalrarel.live.wallet.viewmodel;

import app.base2.ViewEvent;

/**
 * Each subclass is stateless and exposes one shared INSTANCE, so callers can reuse it instead of
 * allocating.
 */
public abstract class RechargeEvent2 extends ViewEvent {

    public static final class LoadingEvent extends RechargeEvent2 {
        public static final LoadingEvent INSTANCE = new LoadingEvent();
    }

    public static final class SuccessEvent extends RechargeEvent2 {
        public static final SuccessEvent INSTANCE = new SuccessEvent();
    }

    public static final class FailEvent extends RechargeEvent2 {
        public static final FailEvent INSTANCE = new FailEvent();
    }

    public static final class DismissEvent extends RechargeEvent2 {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }
}

/*
 * Four wallet events with no data: loading, success, failure and dismissal. Each has a single
 * shared INSTANCE, so a receiver can tell them apart by type or by reference.
 */
package com.dalrarel.live.wallet.viewmodel;

import app.base2.ViewEvent;

public abstract class WalletEvent extends ViewEvent {

    public static final class LoadingEvent extends WalletEvent {
        public static final LoadingEvent INSTANCE = new LoadingEvent();
    }

    public static final class SuccessEvent extends WalletEvent {
        public static final SuccessEvent INSTANCE = new SuccessEvent();
    }

    public static final class FailEvent extends WalletEvent {
        public static final FailEvent INSTANCE = new FailEvent();
    }

    public static final class DismissEvent extends WalletEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }
}

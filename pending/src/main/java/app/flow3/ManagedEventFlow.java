package app.flow3;

import app.gift4.NotifyGift;
import app.giftflow.GiftFlowReader;
import app.giftflow.GiftFlowRegistration;
import app.giftflow.GiftFlowTransform;
import signal.dispatch.SignalDispatcher;

public final class ManagedEventFlow<IN, OUT> extends BaseEventFlow<NotifyGift, IN, OUT> {
    public ManagedEventFlow(GiftFlowRegistration registration, GiftFlowReader reader, GiftFlowTransform transform) {
        super(0, reader, transform);
        // The flow stays referenced by revenueListeners; nothing here removes it.
        SignalDispatcher.revenueListeners.add(this);
        registration.invoke(ServiceClients.giftApi, this);
    }
}

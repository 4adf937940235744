/*
 * Gift-notification event flow that connects itself while being built: it joins SignalDispatcher's
 * revenue listeners, then gives the registration function the gift client and itself.
 */
package app.flow3;

import app.gift4.NotifyGift;
import app.gift4.SendGiftListeners;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import signal.dispatch.SignalDispatcher;

public final class ManagedEventFlow<IN, OUT> extends BaseEventFlow<NotifyGift, IN, OUT> {
    public ManagedEventFlow(Function2<SendGiftListeners, ManagedEventFlow<IN, OUT>, ?> registration, Function1<NotifyGift, IN> reader, Function1<IN, OUT> transform) {
        super(0, reader, transform);
        SignalDispatcher.INSTANCE.getRevenueListeners().add(this);
        // This runs after the listener list already holds this object.
        registration.invoke(ServiceClients.giftApi, this);
    }
}

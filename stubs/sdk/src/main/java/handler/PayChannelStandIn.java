// Stand-in for the pay channels' handlers that the outside pay SDK registers at its init
// (payermax, webpay, cashfree: the pay types PayManager falls back to). The channels' own SDKs and
// servers can't be had here: a channel is offered (checkSupport) and its flow answers every payment
// unpaid, through the SDK's own failure path (PayTask.failWith: the session is idle again, the pay
// page shows the failure).
package handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pay.flow.PayTask;
import pay.flow.SessionHook;
import payment.PayFlow;

public final class PayChannelStandIn implements PayChecker {
    /** The group the pay SDK's init adds to AnalyticsEvents.handlerGroups. */
    public static final PayHandlerGroup GROUP = new PayHandlerGroup();

    static {
        for (String type : new String[] {"payermax", "webpay", "cashfree"}) {
            GROUP.handlers.put(type, new PayChannelStandIn(type));
        }
    }

    private final String name;

    public PayChannelStandIn(String name) {
        this.name = name;
    }

    /** A payment the channel answers unpaid, once PayManager has started it. */
    @Override
    public PayFlow createFlow(Activity activity, SessionHook hook) {
        PayTask task = ((PayTask.SessionHandle) hook).owner;
        new Handler(Looper.getMainLooper()).post(() -> task.failWith("The " + name + " payment is not paid"));
        return new PayFlow() {};
    }

    @Override
    public boolean checkSupport() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPayerId() {
        return "";
    }
}

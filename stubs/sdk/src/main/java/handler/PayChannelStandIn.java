// Stand-in for the pay channels' handlers that the outside pay SDK registers at its init
// (payermax, webpay, cashfree: the pay types PayManager falls back to). The channels' own SDKs and
// servers can't be had here: a channel is offered (checkSupport) but runs no payment (createFlow
// gives none, so PayManager takes its DefaultPayFlow and the order stays unpaid).
package handler;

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

    @Override
    public PayFlow createFlow() {
        return null;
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

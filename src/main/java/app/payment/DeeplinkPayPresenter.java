/*
 * Pay presenter for deeplink payments. It keeps the order id and order, and releases the matching
 * PayManager when destroyed.
 */
package app.payment;

import android.text.TextUtils;

import app.pay.lifecycle.PayManager;
import app.pay.lifecycle.PayRegistry;
import app.logging.Logger2;

import com.base.paysdk.pay.model.PayOrder;

public final class DeeplinkPayPresenter extends BasePresenter
{
    public final Presenter<BasePresenter> view;
    public final Logger2.LogTag logger = new Logger2.LogTag("DeeplinkPayPresenter");
    public String orderId;
    public PayOrder payOrder;

    public DeeplinkPayPresenter(Presenter<BasePresenter> repository) {
        this.view = repository;
    }

    /**
     * The parent teardown runs first. Then, if an order id is set, the service registered for that
     * id is released. A null or empty id, or no registered service, skips the release.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(this.orderId)) {
            PayManager payService = PayRegistry.findService(this.orderId);
            if (payService != null) {
                payService.release();
            }
        }
    }
}

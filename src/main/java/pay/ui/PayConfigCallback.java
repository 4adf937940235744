/*
 * Handles the server reply for payment channel config. Usable configs are stored locally and on
 * the controller, and the controller then reloads its options in every case.
 */
package pay.ui;

import app.network2.ResponseCallback;
import app.pay.history.PayHistoryHelper;
import app.pay.lifecycle.AnalyticsEvents;
import app.sync.KeyValueStore;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.JsonUtils;
import com.base.paysdk.pay.util.PayReportUtil;
import pay.config.PayConfigResponse;

public final class PayConfigCallback implements ResponseCallback<PayConfigResponse> {
    public final PayNativeController controller;

    public PayConfigCallback(PayNativeController payNativeController) {
        this.controller = payNativeController;
    }

    @Override
    public final void onError(Exception exc) {
        // On failure, the controller continues with whatever options it already holds.
        this.controller.loadPaymentOptions();
    }

    @Override
    public final void onSuccess(PayConfigResponse payConfigResponse) {
        PayNativeController controller = this.controller;
        // Accepts a response only with more than two entries: two are ignored, three are cached
        // and used. This is the same threshold PayFragment applies to the cached copy.
        if (payConfigResponse != null && payConfigResponse.getConfigList() != null && payConfigResponse.getConfigList().size() > 2) {
            PayOrder order = controller.payOrder;
            if (order != null) {
                // Stored under a key built from merchant id, country and channel id, as JSON.
                String key = PayHistoryHelper.buildHistoryKey(order.getMid(), order.getCountry(), order.getChannelId());
                String value = JsonUtils.toJson(payConfigResponse);
                KeyValueStore.getInstance(AnalyticsEvents.getApplication()).putString(key, value);
            }
            PayReportUtil.reportOrderHomeConfig(controller.payClient, controller.payOrder, "get config from server: " + JsonUtils.toJson(payConfigResponse));
            controller.paymentOptions = payConfigResponse.getConfigList();
        }
        // Runs whether or not the response was accepted, so the list always refreshes.
        controller.loadPaymentOptions();
    }
}

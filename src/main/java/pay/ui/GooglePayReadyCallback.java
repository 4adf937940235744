/*
 * When the quick Google Pay check reports it cannot be used, reports and logs that, then moves the
 * activity to the UPI recommendation path. The fallback uses the config captured at construction.
 */
package pay.ui;

import android.app.Application;

import app.pay.lifecycle.AnalyticsEvents;
import app.logging.Logger2;
import com.base.paysdk.pay.mvp.main.PayNativeActivity;
import com.base.paysdk.pay.util.PaymentCheckUtil;
import com.base.paysdk.pay.util.QuickPayReportUtil;
import pay.config.PayConfigResponse;

public final class GooglePayReadyCallback implements PaymentCheckUtil.UnavailableCallback {
    public final PayNativeActivity activity;
    public final PayConfigResponse config;

    public GooglePayReadyCallback(PayNativeActivity payNativeActivity, PayConfigResponse payConfigResponse) {
        this.activity = payNativeActivity;
        this.config = payConfigResponse;
    }

    @Override
    public final void onUnavailable() {
        Application application = AnalyticsEvents.getApplication();
        PayNativeActivity payActivity = this.activity;
        QuickPayReportUtil.reportQuickUnavailable(application, payActivity.payOrder, "GooglePay is not ready");
        Logger2.warn(payActivity.logger, "GooglePay is not ready");
        // The fallback runs after both the report and the warning log, using the config held since
        // construction.
        payActivity.startRecommendUpi(this.config);
    }
}

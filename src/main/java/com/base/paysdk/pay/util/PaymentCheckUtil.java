/*
 * Decides whether a payment option's handler can be checked, and calls the caller's
 * UnavailableCallback when the option or key is missing or no handler is registered. The key is
 * looked up through PayHistoryHelper.findPayHandler.
 */
package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PaymentOption;

import handler.PayChecker;
import app.pay.history.PayHistoryHelper;

public final class PaymentCheckUtil {
    /**
     * callback is dereferenced on the unavailable paths, so it must be non-null there.
     */
    public static void check(Context context, String fbReporterKey, PaymentOption option, final UnavailableCallback callback) {

        // Without a payment option or key the channel is reported as unavailable
        if (TextUtils.isEmpty("1009") || option == null || TextUtils.isEmpty(fbReporterKey)) {
            callback.onUnavailable();
            return;
        }

        PayChecker checker =PayHistoryHelper.findPayHandler(fbReporterKey);

        if (checker != null) {
            // When a handler is found, only its checkSupport() runs, and the callback is not
            // passed to it.
            checker.checkSupport();
        } else {
            callback.onUnavailable();
        }
    }


    public static interface UnavailableCallback {
        void onUnavailable();
    }
}

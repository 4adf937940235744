/*
 * Helpers for the remembered payment option: building a PrioritizedOption from an installed
 * package, resetting the stored option, and checking a config response for an enabled entry of a
 * type. Both check listeners call clearHistory when a fresh non-empty list lacks the remembered
 * option and log through the shared tag here.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import pay.config.PayConfigResponse;

import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.model.PrioritizedOption;

import app.logging.Logger2;
import app.sync.KeyValueStore;

public final class PayHistoryUtil {
    public static final Logger2.LogTag logger = new Logger2.LogTag("PayHistoryUtil");

    /**
     * PackageManager throws NameNotFoundException when code is not an installed package; a blank
     * code or label or a null icon gives null instead. The result has type 3, the app label, its
     * icon drawable, priority 0, enable 1, and null icon, sdkPayType and pMidGroup.
     */
    public static PrioritizedOption getInstalledApp(Application application, String code)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = application.getApplicationContext().getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(code, 256);
        if (packageInfo != null) {
            String description = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(description) && icon != null) {
                PrioritizedOption paymentApp = new PrioritizedOption(3, description);
                paymentApp.icon = null;
                paymentApp.code = code;
                paymentApp.drawable = icon;
                paymentApp.priority = 0;
                paymentApp.enable = 1;
                paymentApp.sdkPayType = null;
                paymentApp.pMidGroup = null;
                return paymentApp;
            }
        }
        return null;
    }

    public static void clearHistory(Context context) {
        if (context == null) {
            return;
        }
        Logger2.log(logger, "clearHistory");
        // Stores the name of PaymentOption.NULL under "historyPaymentOption" instead of removing
        // the key; a null context does nothing.
        KeyValueStore.getInstance(context).putString("historyPaymentOption", PaymentOption.NULL.getName());
    }

    /**
     * True as soon as one config entry has the given type and enable == 1; a null response or list
     * gives false.
     */
    public static boolean hasSuccessfulPayment(PayConfigResponse configResponse, int paymentType) {
        if (configResponse != null && configResponse.getConfigList() != null) {
            for (PrioritizedOption item : configResponse.getConfigList()) {
                if (item.type == paymentType && item.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The outcome of the recently-used lookup (HistoryLoadCallback). */
    public interface PayCallback {
        void onLoadFail();

        /**
         * Receives the option that matched the fresh list.
         */
        void onLoadSuccess(PrioritizedOption option);
    }
}

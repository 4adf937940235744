/*
 * Handles the reply to a wallet list request that confirms a remembered wallet option: the items
 * replace the shared PayCache wallet list, and the callback hears success only if an enabled
 * wallet has the option's code and PayHistoryHelper records history for it under cacheKey. Each
 * response ends in exactly one callback call when a callback is set.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import response.WalletsListResponse;

import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.model.PrioritizedOption;

import app.logging.Logger2;

import pay.ui.HistoryLoadCallback;

import java.util.List;

import app.network2.ResponseCallback;

import app.pay.history.PayHistoryHelper;

public final class WalletCheckListener implements ResponseCallback<WalletsListResponse> {

    public final PrioritizedOption paymentApp;
    public final String cacheKey;
    /**
     * Declared as PayCallback but only ever set from a HistoryLoadCallback, so the casts below
     * hold.
     */
    public final PayHistoryUtil.PayCallback callback;
    public final Context context;

    public WalletCheckListener(Application context, PrioritizedOption paymentApp, HistoryLoadCallback historyLoadCallback, String cacheKey) {
        this.paymentApp = paymentApp;
        this.cacheKey = cacheKey;
        this.callback = historyLoadCallback;
        this.context = context;
    }

    @Override
    public final void onSuccess(WalletsListResponse response) {
        Logger2.log(PayHistoryUtil.logger, "checkWallets onResponseSuccess");
        PayHistoryUtil.PayCallback callback = this.callback;
        // A null or empty item list neither caches nor clears history; it only reports failure.
        if (response != null && response.getItems() != null && response.getItems().size() != 0) {
            // cacheKey is not used for caching here; it only scopes the history lookup below.
            PayCache.setWallets(response.getItems());

            List<PayMethodItem> paymentMethods = response.getItems();
            for (PayMethodItem paymentMethod : paymentMethods) {
                // Unlike the bank check, a matching enabled wallet also needs a history entry for
                // its code; TextUtils.equals treats two null codes as equal.
                if (paymentMethod.isEnabled() &&
                        TextUtils.equals(this.paymentApp.code, paymentMethod.getCode()) &&
                        PayHistoryHelper.hasHistory(cacheKey, PaymentOption.WALLETS, paymentMethod.getCode())) {
                    if (callback != null) {
                        ((HistoryLoadCallback) callback).onLoadSuccess(this.paymentApp);
                    }
                    return;
                }
            }
            // A non-empty list with no qualifying wallet resets the stored history option before
            // failure is reported.
            PayHistoryUtil.clearHistory(context);
        }
        if (callback != null) {
            ((HistoryLoadCallback) callback).onLoadFail();
        }
    }

    @Override
    public final void onError(Exception e) {
        Logger2.log(PayHistoryUtil.logger, "checkWallets onResponseFailure");
        PayHistoryUtil.PayCallback callback = this.callback;
        if (callback != null) {
            ((HistoryLoadCallback) callback).onLoadFail();
        }
    }
}

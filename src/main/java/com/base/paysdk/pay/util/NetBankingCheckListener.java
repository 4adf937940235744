/*
 * Handles the reply to a net-banking list request that confirms a remembered payment option: the
 * bank lists are cached under cacheKey, and the callback hears success only if an enabled bank
 * carries the option's code. onSuccess and onError each end in exactly one callback call when a
 * callback is set.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import response.NetBankingListResponse;

import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.model.PrioritizedOption;

import app.logging.Logger2;

import pay.ui.HistoryLoadCallback;

import java.util.List;

import app.network2.ResponseCallback;

public final class NetBankingCheckListener implements ResponseCallback<NetBankingListResponse> {

    public final String cacheKey;
    public final PrioritizedOption paymentApp;
    /**
     * Declared as PayCallback but only ever set from the HistoryLoadCallback constructor argument,
     * so the casts below hold.
     */
    public final PayHistoryUtil.PayCallback callback;
    public final Context context;

    public NetBankingCheckListener(Application context, PrioritizedOption paymentApp, HistoryLoadCallback historyLoadCallback, String cacheKey) {
        this.cacheKey = cacheKey;
        this.paymentApp = paymentApp;
        this.callback = historyLoadCallback;
        this.context = context;
    }

    @Override
    public final void onSuccess(NetBankingListResponse response) {
        Logger2.log(PayHistoryUtil.logger, "checkNetBanking onResponseSuccess");
        PayHistoryUtil.PayCallback callback = this.callback;
        // A null or empty bank list neither caches nor clears history; it only reports failure.
        if (response != null && response.getAllBanks() != null && response.getAllBanks().size() != 0) {
            // All banks go to bankCacheById and popular banks to bankCacheByKey, the map
            // getCachedBanks reads, both under cacheKey, replacing earlier lists.
            PayCache.putBanksById(cacheKey, response.getAllBanks());
            if (response.getPopularBanks() != null) {
                PayCache.putBanksByKey(cacheKey, response.getPopularBanks());
            }
            List<PaymentMethod> paymentMethods = response.getAllBanks();
            for (PaymentMethod paymentMethod : paymentMethods) {
                // TextUtils.equals treats two null codes as equal; the first enabled match reports
                // success and ends the method.
                if (paymentMethod.isEnabled() &&
                        TextUtils.equals(this.paymentApp.code, paymentMethod.getCode())) {
                    if (callback != null) {
                        ((HistoryLoadCallback) callback).onLoadSuccess(this.paymentApp);
                    }
                    return;
                }
            }
            // A non-empty list without the remembered bank resets the stored history option before
            // failure is reported.
            PayHistoryUtil.clearHistory(context);
        }
        if (callback != null) {
            ((HistoryLoadCallback) callback).onLoadFail();
        }
    }

    @Override
    public final void onError(Exception e) {
        Logger2.log(PayHistoryUtil.logger, "checkNetBanking onResponseFailure");
        PayHistoryUtil.PayCallback callback = this.callback;
        if (callback != null) {
            ((HistoryLoadCallback) callback).onLoadFail();
        }
    }
}

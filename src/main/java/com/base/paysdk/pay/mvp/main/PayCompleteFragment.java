/*
 * Shows the outcome of a payment, then updates the payment history kept in a key-value store.
 * status starts as NULL, so nothing is drawn until a caller sets it. Once status is set,
 * showStatus inflates the view stub for that outcome, sets the text, colour and icon, and marks
 * resultShown so later calls do nothing. After a success it looks the order up in PayRegistry: a
 * card payment marks the order's phone number, while a native client, wallet or net-banking
 * payment saves its details under the history keys. After a failure it clears the saved history
 * when that history names the option and the client or code that just failed.
 */
package com.base.paysdk.pay.mvp.main;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;


import app.pay.lifecycle.PayManager;
import app.pay.lifecycle.PayRegistry;

import app.sync.KeyValueStore;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import app.pay.lifecycle.AnalyticsEvents;
import app.logging.Logger2;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.util.PayHistoryUtil;
import com.live.darling.R;


import query.PayQuery;


import pay.flow.PayTask;

public class PayCompleteFragment extends Fragment {

    /**
     * NULL means no result yet, and showStatus returns at once while status holds it.
     */
    public PaymentStatus status = PaymentStatus.NULL;
    /**
     * Key for every PayRegistry lookup. If no order is registered under it, no history is written
     * or cleared.
     */
    public String orderId;
    /**
     * A ViewStub can be inflated only once, because it removes itself from the hierarchy. This
     * flag stops a second showStatus call from looking it up and inflating it again.
     */
    public boolean resultShown;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showStatus(view);
    }

    public final void showStatus(final View view) {
        if (status == PaymentStatus.NULL || view == null || resultShown) {
            return;
        }

        TextView statusText = view.findViewById(R.id.ns);
        ImageView statusIcon = view.findViewById(R.id.k8);

        switch (status) {
            case SUCCESSFUL:
                ((ViewStub) view.findViewById(R.id.x_)).inflate();

                statusText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.loo));
                statusText.setText(R.string.qa);
                statusIcon.setImageResource(R.drawable.p4);

                // The flag is set before the history work, so each early return below still leaves
                // the result marked as shown.
                resultShown = true;

                PayRegistry registry = PayRegistry.INSTANCE;
                PayOrder order = registry.getOrder(orderId);
                if (order == null) {
                    return;
                }
                PayRegistry.PayRecord entry = registry.getRecord(orderId);
                // When there is no record, the option is treated as NULL, which skips the card
                // branch and saves nothing unless a native listener is found.
                PaymentOption option = entry != null ? entry.option : PaymentOption.NULL;
                if (PaymentOption.CARD == option) {
                    Context context = getContext();
                    String phoneNumber = order.getPhoneNumber();
                    if (context != null && !TextUtils.isEmpty(phoneNumber) && order.isRealPhone()) {
                        // Example: a phone number of "98765" gives the key "98765_card" with the
                        // value "true". Only a non-empty phone number that the order reports as
                        // real gets the key.
                        String mobile = phoneNumber + "_card";
                        KeyValueStore.getInstance(context).putString(mobile, String.valueOf(Boolean.TRUE));
                    }
                    return;
                }
                // The service, its session and the session's listener are looked up in a chain,
                // and a null at any step ends the work without storing history.
                PayManager service = PayRegistry.findService(orderId);
                PayTask session = service != null ? service.session : null;
                PayQuery payQuery = session != null ? session.listener : null;
                if (payQuery == null) {
                    return;
                }
                Context historyContext = getContext();
                // The pay type comes from the order, using the query's own option and sub-channel.
                // An empty result stops storage.
                String payType = order.getPayTypeForOption(payQuery.option, payQuery.subChannel);
                if (historyContext == null || TextUtils.isEmpty(payType)) {
                    return;
                }
                // Remember the successful client, wallet or bank so it can be offered again.
                if (payQuery instanceof PayQuery.NativePayListener) {
                    // A native client keeps its sub-channel as the saved client, and it is stored
                    // under the option taken from the registry record, not the query's option.
                    KeyValueStore.getInstance(historyContext).putString("historyClient", payQuery.subChannel);
                    KeyValueStore.getInstance(historyContext).putString("historyPaymentOption", option.getName());
                    KeyValueStore.getInstance(historyContext).putString("historyPayType", payType);
                    return;
                }
                // Options that are neither wallets nor net banking, and not paid through a native
                // listener, leave the history untouched.
                if (!PaymentOption.isWallets(option) && !PaymentOption.isNetBanking(option)) {
                    return;
                }
                // This relies on wallet and net-banking queries being CardPayListener instances,
                // because any other type would throw ClassCastException here.
                PayQuery.CardPayListener bankQuery = (PayQuery.CardPayListener) payQuery;
                KeyValueStore.getInstance(historyContext).putString("historyName", bankQuery.optionName);
                KeyValueStore.getInstance(historyContext).putString("historyCode", bankQuery.subChannel);
                KeyValueStore.getInstance(historyContext).putString("historyIcon", bankQuery.icon);
                KeyValueStore.getInstance(historyContext).putString("historyPaymentOption", option.getName());
                KeyValueStore.getInstance(historyContext).putString("historyPayType", payType);

                return;
            case PENDING:
                ((ViewStub) view.findViewById(R.id.kn)).inflate();

                statusText.setText(R.string.yb);
                statusText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.jll));
                statusIcon.setImageResource(R.drawable.j4);

                resultShown = true;
                return;
            // Both failure statuses show the same view and run the same history cleanup.
            case FAILED_ERROR1:
            case FAILED_ERROR2:
                ((ViewStub) view.findViewById(R.id.w8)).inflate();

                statusText.setText(R.string.gx);
                statusText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.iii));
                statusIcon.setImageResource(R.drawable.et);

                resultShown = true;
                if (PayRegistry.INSTANCE.getOrder(orderId) == null) {
                    return;
                }
                PayManager service1 = PayRegistry.findService(orderId);
                PayTask session2 = service1 != null ? service1.session : null;
                PayQuery payQuery2 = session2 != null ? session2.listener : null;
                if (payQuery2 == null) {
                    return;
                }
                PaymentOption failedOption = payQuery2.option;
                // The failure path reads the store through the application context instead of the
                // fragment's context.
                Application application = AnalyticsEvents.getApplication();
                // Drop the saved history when it belongs to the option that just failed.
                if (!KeyValueStore.getInstance(application).getString("historyPaymentOption", PaymentOption.NULL.getName())
                        .equals(failedOption.getName())) {
                    // With no saved entry, the default is the NULL option's name, so the failure
                    // of any other option returns here.
                    return;
                }
                boolean wallets = PaymentOption.isWallets(failedOption);
                Logger2.LogTag logTag = PayHistoryUtil.logger;
                if (!wallets && !PaymentOption.isNetBanking(failedOption)) {
                    // For UPI, only the saved client string is compared with the failing
                    // sub-channel, and a match wipes the whole history.
                    if (failedOption == PaymentOption.UPI) {
                        String client = KeyValueStore.getInstance(application).getString("historyClient", null);
                        if (client.equals(payQuery2.subChannel)) {
                            Logger2.log(logTag, "clear ".concat(client));
                            PayHistoryUtil.clearHistory(application);
                        }
                    }
                    return;
                }
                // For wallets and net banking, the saved code is compared instead. For example, a
                // saved code equal to the failing sub-channel clears the history, while a missing
                // code leaves it alone.
                String code = KeyValueStore.getInstance(application).getString("historyCode", null);
                if (code != null && code.equals(payQuery2.subChannel)) {
                    Logger2.log(logTag, "clear ".concat(code));
                    PayHistoryUtil.clearHistory(application);
                }
                return;
            // The NULL status never reaches here because of the guard at the top, so this only
            // covers any other enum value.
            default:
                return;
        }
    }

    public enum PaymentStatus {
        SUCCESSFUL,
        PENDING,
        FAILED_ERROR1,
        FAILED_ERROR2,
        NULL,
    }
}

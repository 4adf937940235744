/*
 * Handles a tap on a payment option by starting the payment flow that matches it for the current
 * order. onClick reaches the PayNativeController through the host's listener, which it casts to
 * PayFragment, and takes the order id from the controller's PayOrder. It then switches on
 * option.type. Some types start a PayQuery request with an action built around the controller;
 * others open an activity for a result and report the click through PayReportUtil. If the
 * controller has no payClient or no order, it logs that state instead.
 */
package app.paylist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.material.p3_2;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.model.PrioritizedOption;
import com.base.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.base.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.base.paysdk.pay.mvp.upi.UpiClientActivity;
import com.base.paysdk.pay.mvp.wallets.WalletsActivity;
import com.base.paysdk.pay.util.PayReportUtil;

import androidx.activity.ComponentActivity;

import app.logging.Logger2;

import query.PayQuery;

import pay.ui.PayBackAction;
import pay.ui.PayCloseAction;
import pay.ui.PayDismissAction;
import pay.ui.PayFragment;
import pay.ui.PayNativeController;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final ItemListAdapter host;
    /**
     * A null option makes every click do nothing.
     */
    public final PrioritizedOption option;

    public PaymentOptionClickListener(ItemListAdapter host, PrioritizedOption option, int position) {
        this.host = host;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens without a host listener or when p3_2.u() returns true. The listener must
        // be a PayFragment, or the cast throws ClassCastException.
        if (host.listener != null && !p3_2.u()) {
            PayNativeController presenter = ((PayFragment) host.listener).presenter;
            if (presenter != null && option != null) {
                Logger2.LogTag tag = PayNativeController.LOG_TAG;
                Logger2.log(tag, "onItemClick :" + option.type);
                // payClient is the ComponentActivity used to launch activities and as the context
                // for reports and queries.
                if (presenter.payClient != null) {
                    PayOrder payOrder = presenter.payOrder;
                    if (payOrder != null) {
                        String orderId = payOrder.getOrderId();
                        // Every PayQuery flow started below is given the DEFAULT method kind.
                        PayReportUtil.PayMethod.PayMethodKind kind = PayReportUtil.PayMethod.PayMethodKind.DEFAULT;
                        // start the pay flow that matches the option type
                        switch (option.type) {
                            // Each case returns, so the log at the end runs only when payClient or
                            // payOrder is null. Types not listed fall to default and do nothing.
                            case 3:
                                // This flow needs both an order id and an option code. Without
                                // either, the click is dropped without logging or reporting.
                                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(option.code)) {
                                    String code = option.code;
                                    new PayQuery.NativePayListener(code, kind)
                                            .start(orderId, new PayDismissAction(presenter), presenter.payClient);
                                }
                                return;

                            case 4:
                                if (!TextUtils.isEmpty(orderId)) {
                                    ComponentActivity activity = presenter.payClient;
                                    if (!TextUtils.isEmpty(orderId) && activity != null) {
                                        Intent intent = new Intent(activity, UpiClientActivity.class);
                                        intent.putExtra("orderId", orderId);
                                        // The request code lets the activity behind payClient tell
                                        // which pay screen returned a result.
                                        activity.startActivityForResult(intent, 10004);
                                    }
                                }
                                // The UPI click is reported even when orderId is empty and no
                                // activity was opened.
                                PayReportUtil.reportPayTypeClick(presenter.payClient, orderId, PayReportUtil.PayMethodType.UPI);
                                return;

                            case 5:
                            case 7:
                                if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(option.code)) {
                                    String name = option.name;
                                    String code = option.code;
                                    String icon = option.icon;
                                    // Types 5 and 7 share this path and differ only in the
                                    // PaymentOption passed: 5 gives WALLETS and 7 gives
                                    // NET_BANKING.
                                    PaymentOption paymentOption = option.type == 5 ? PaymentOption.WALLETS
                                            : PaymentOption.NET_BANKING;
                                    // Unlike type 3, this request also carries the option's name
                                    // and icon, and it is given a PayCloseAction instead of a
                                    // PayDismissAction.
                                    new PayQuery.CardPayListener(name, code, paymentOption, kind, icon)
                                            .start(orderId, new PayCloseAction(presenter), presenter.payClient);
                                }
                                return;

                            // Types 6, 8 and 9 follow one pattern with a different activity,
                            // request code and report type. The activity opens only when there is
                            // an order id and an activity, but the click is reported in every
                            // case.
                            case 6: {
                                ComponentActivity activity = presenter.payClient;
                                if (!TextUtils.isEmpty(orderId) && activity != null) {
                                    Intent intent = new Intent(activity, WalletsActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    activity.startActivityForResult(intent, 10002);
                                }
                                PayReportUtil.reportPayTypeClick(presenter.payClient, orderId, PayReportUtil.PayMethodType.WALLETS);
                                return;
                            }

                            case 8: {
                                ComponentActivity activity = presenter.payClient;
                                if (!TextUtils.isEmpty(orderId) && activity != null) {
                                    Intent intent = new Intent(activity, NetBankingActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    activity.startActivityForResult(intent, 10001);
                                }
                                PayReportUtil.reportPayTypeClick(presenter.payClient, orderId, PayReportUtil.PayMethodType.NET_BANKING);
                                return;
                            }

                            case 9: {
                                ComponentActivity activity = presenter.payClient;
                                if (!TextUtils.isEmpty(orderId) && activity != null) {
                                    Intent intent = new Intent(activity, CardOptionActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    activity.startActivityForResult(intent, 10003);
                                }
                                PayReportUtil.reportPayTypeClick(presenter.payClient, orderId, PayReportUtil.PayMethodType.CARD);
                                return;
                            }

                            case 10:
                                // Type 10 is the only case that logs before acting. It starts its
                                // request with a PayBackAction and needs only an order id.
                                Logger2.log(tag, "click other payment");
                                if (!TextUtils.isEmpty(orderId)) {
                                    new PayQuery.OtherPaymentRequest().start(orderId, new PayBackAction(presenter), presenter.payClient);
                                }
                                return;

                            default:
                                return;
                        }
                    }
                }
                // Both values are logged so the output shows which of the two was null.
                Logger2.log(tag, "onItemClick error:" + presenter.payClient + ", " + presenter.payOrder);
            }
        }
    }
}

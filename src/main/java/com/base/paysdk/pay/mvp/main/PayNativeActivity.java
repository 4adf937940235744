/*
 * Runs the payment screen for one order. onCreate reads the order and options from the intent and
 * registers a PayManager under the order id in PayRegistry, with this activity as its callback. It
 * then does one of three things: tries a quick payment, resumes a given channel, or shows the
 * PayFragment page. The quick path checks a QuickConfig against the history config from
 * PayHistoryHelper. Each failed check reports the reason and falls back to recommended UPI or to
 * the native page. Results come back through onActivityResult, which hands them to the registered
 * PayManager, and through onPayResult, which swaps in the completion fragment. orderId is the
 * shared key: it is saved across state, used for registry lookups and released in onDestroy, which
 * also clears PayCache.
 */
package com.base.paysdk.pay.mvp.main;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.l1_2;

import app.pay.lifecycle.AnalyticsEvents;
import app.pay.lifecycle.CallbackHolder;
import app.pay.lifecycle.PayCallback;
import app.pay.lifecycle.PayManager;
import app.pay.lifecycle.PayRegistry;

import app.pay.history.PayHistoryHelper;

import analytics.ReportManager;

import app.logging.Logger2;

import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.model.PrioritizedOption;
import com.base.paysdk.pay.model.QuickConfig;
import com.base.paysdk.pay.mvp.card.option.CardOptionActivity;
import com.base.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.base.paysdk.pay.util.JsonUtils;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayReportUtil;
import com.base.paysdk.pay.util.PaymentCheckUtil;
import com.base.paysdk.pay.util.QuickPayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import com.live.darling.R;

import query.PayQuery;

import pay.AbstractBasePayActivity;
import pay.config.PayConfigResponse;
import pay.ui.GooglePayReadyCallback;
import pay.ui.PayFragment;
import pay.ui.PayRetryAction;
import pay.ui.PaySubmitAction;

import java.util.Arrays;

public class PayNativeActivity extends AbstractBasePayActivity implements PayCallback {
    public final Logger2.LogTag logger = new Logger2.LogTag("PayNativeActivity");
    /**
     * Read from the "payOrder" extra; when it or its order id is missing, onCreate logs an error
     * and calls finish().
     */
    public PayOrder payOrder;
    /**
     * Key for PayRegistry lookups in onCreate, onActivityResult, onPayResult and onDestroy; kept
     * in the saved instance state, unlike payOrder.
     */
    public String orderId;
    /**
     * Set to true by startQuickPay and startQuickUpi.
     */
    public boolean quickStarted = false;
    /**
     * Together with againCode, read from the intent; when both are non-empty and quick pay is not
     * enabled, onCreate resumes this channel directly.
     */
    public String againChannel;
    public String againCode;
    /**
     * Quick pay runs only when getEnable() is 1; startQuickPay and startRecommendUpi dereference
     * this without a null check, so they are reached only from that branch of onCreate.
     */
    public QuickConfig quickConfig;

    /**
     * Created on first use in showNativePage and reused afterwards; finish() reports the back
     * event only while it is visible.
     */
    public PayFragment payFragment;
    /**
     * Created on first use in onPayResult and reused for later results.
     */
    public PayCompleteFragment completeFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.ni;
    }

    @Override
    public final String getOrderId() {
        return orderId;
    }
    /**
     * 检查接口返回的列表中，指定[type]的支付渠道是否启用
     */
    public final boolean isChannelEnabled(PayConfigResponse response, int type) {
        if (response == null || response.getConfigList() == null) {
            return false;
        } else {
            // Returns true at the first entry whose type matches and whose enable equals 1; any
            // other enable value counts as off. With repeated types, one enabled entry is enough:
            // [{type 4, enable 0}, {type 4, enable 1}] gives true for type 4.
            for (PrioritizedOption prioritizedOption : response.getConfigList()) {
                if (prioritizedOption.type == type && prioritizedOption.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReturned = true;
        Intent intent = getIntent();
        if (intent != null) {
            payOrder = (PayOrder) intent.getParcelableExtra("payOrder");
            // finish() does not end onCreate; the steps below still run, with orderId and the
            // quick and again fields left unset.
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                Logger2.error(logger, "PayOrder and orderId can not null!");
                finish();
            } else {
                orderId = payOrder.getOrderId();
                intent.getIntExtra("requestCode", -1);
                quickConfig = (QuickConfig) intent.getParcelableExtra("quick_config");
                againChannel = intent.getStringExtra("again_channel");
                againCode = intent.getStringExtra("again_code");

                // The holder points back to this activity, so PayManager reports through its
                // PayCallback methods. Registering under orderId lets onActivityResult and
                // onDestroy find the manager again with PayRegistry.findService.
                CallbackHolder callbackHolder = new CallbackHolder();
                callbackHolder.callback = this;
                PayManager manager = new PayManager(this, callbackHolder);
                manager.setOrder(payOrder);
                PayRegistry.INSTANCE.register(orderId, manager, payOrder);
            }
        }

        if (payOrder != null) {
            // The launch event is reported only on the main thread; elsewhere only an error is
            // logged.
            if (!PayReportUtil.isMainThread()) {
                Logger2.error(PayReportUtil.TAG, "Err -> Method must be called in UI thread.");
            } else {
                ReportManager.getInstance()
                        .report(this, "pay_native_launch", payOrder.getUid(), "game_pay_mid", payOrder.getMid(),
                        "m_order_id", payOrder.getOrderId(), "uid", payOrder.getUid(), "pay_channel", "cashfree",
                        "pay_sdk_anm", "pay_sdk");
            }
        }
        // Loading is shown before the quick checks, and each fallback to the native page hides it
        // again.
        if (quickConfig != null && quickConfig.getEnable() == 1) {
            Logger2.info(logger, "showLoading");
            showLoading();
            Application application = AnalyticsEvents.getApplication();
            String configJson = JsonUtils.toJson(quickConfig);
            if (application != null && payOrder != null) {
                ReportManager.getInstance()
                        .report(application, "quick_start", payOrder.getUid(), "game_pay_mid", payOrder.getMid(),
                        "m_order_id", payOrder.getOrderId(), "uid", payOrder.getUid(), "amount", payOrder.getPayAmount(),
                        "unit", payOrder.getUnit(), "phone", payOrder.getPhoneNumber(), "callback_url",
                        payOrder.getCallbackUrl(), "channel_id", payOrder.getChannelId(), "order_name",
                        payOrder.getOrderName(), "result", configJson, "pay_sdk_anm", "pay_sdk");
            }
            Logger2.info(logger, "start quick");
            PayConfigResponse historyResponse = null;
            // A failed load leaves historyResponse null, which makes isChannelEnabled false for
            // every type; every branch below then ends on the native page after reporting the
            // quick pay as unavailable.
            try {
                historyResponse = PayHistoryHelper.loadHistoryOption(payOrder.getMid(), payOrder.getCountry(), payOrder.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a channel detail, the channel switch is skipped and only recommended UPI is
            // tried.
            if (TextUtils.isEmpty(quickConfig.getQuickPayChannelDetail())) {
                Logger2.info(logger, "pay channel detail empty");
                startRecommendUpi(historyResponse);
            } else {
                switch (quickConfig.getQuickPayChannel()) {
                    case "upi":
                        // The UPI branch needs an enabled config entry of type 4. If that entry is
                        // missing, it goes straight to the native page, because recommended UPI
                        // would fail the same check.
                        if (isChannelEnabled(historyResponse, 4)) {
                            Logger2.info(logger, "upi quick pay");
                            String targetPkg = quickConfig.getQuickPayChannelDetail();
                            // The detail is used both as the pay-type argument and as the value
                            // searched for in the returned array. Only an exact string match
                            // starts UPI with it; no match falls back to recommended UPI.
                            String[] paySchemes = com.google.android.gms.internal.location.c_2.n(this, payOrder.getPayTypeForOption(PaymentOption.UPI, targetPkg));
                            boolean matchResult = false;
                            for (String s : paySchemes) {
                                if (targetPkg.equals(s)) {
                                    matchResult = true;
                                    break;
                                }
                            }
                            if (matchResult) {
                                Logger2.info(logger, "upi is found.");
                                startQuickUpi(quickConfig.getQuickPayChannelDetail());
                            } else {
                                Logger2.info(logger, "upi not found");
                                QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "upi " + targetPkg + " not found.");
                                startRecommendUpi(historyResponse);
                            }
                        } else {
                            QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "upi cms close");
                            hideLoading();
                            showNativePage();
                        }
                        break;
                    case "net_banking":
                        // Net banking is tried only when an entry of type 8 is enabled; otherwise
                        // recommended UPI is tried.
                        if (isChannelEnabled(historyResponse, 8)) {
                            startQuickPay();
                        } else {
                            QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "nb cms close");
                            startRecommendUpi(historyResponse);
                        }
                        break;
                    case "wallets":
                        // Wallets are enabled by matching an entry's code to the channel detail,
                        // not by type. The entry must also have enable equal to 1.
                        boolean walletsCmsEnabled = false;
                        if (historyResponse != null && historyResponse.getConfigList() != null) {
                            for (PrioritizedOption prioritizedOption : historyResponse.getConfigList()) {
                                if (!TextUtils.isEmpty(prioritizedOption.code)
                                        && prioritizedOption.code.equals(quickConfig.getQuickPayChannelDetail())
                                        && prioritizedOption.enable == 1) {
                                    walletsCmsEnabled = true;
                                    break;
                                }
                            }
                        }
                        if (walletsCmsEnabled) {
                            // Detail "1009" is handed to PaymentCheckUtil.check, with a
                            // GooglePayReadyCallback that gets this activity and the history
                            // config to carry on. Other wallet codes start at once only when
                            // PayHistoryHelper.hasHistory confirms the pay type.
                            if (quickConfig.getQuickPayChannelDetail().equals("1009")) {
                                PaymentCheckUtil.check(this,
                                        payOrder.getPayTypeForOption(PaymentOption.WALLETS, "1009"), PaymentOption.WALLETS,
                                        new GooglePayReadyCallback(this, historyResponse));
                            } else {
                                String payType = payOrder.getPayTypeForOption(PaymentOption.WALLETS, quickConfig.getQuickPayChannelDetail());
                                if (PayHistoryHelper.hasHistory(payType, PaymentOption.WALLETS, quickConfig.getQuickPayChannelDetail())) {
                                    startQuickPay();
                                } else {
                                    QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder,
                                            l1_2.g("payType ", payType, " not support ").append(quickConfig.getQuickPayChannelDetail()).toString());
                                    startRecommendUpi(historyResponse);
                                }
                            }
                        } else {
                            QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "wallets cms close");
                            startRecommendUpi(historyResponse);
                        }
                        break;
                    // Any unrecognised quick channel falls back to recommended UPI.
                    default:
                        startRecommendUpi(historyResponse);
                        break;
                }
            }
        } else if (!TextUtils.isEmpty(againChannel) && !TextUtils.isEmpty(againCode)) {
            switch (againChannel) {
                case "upi":
                    showLoading();
                    // UPI resumes with againCode through NativePayListener and a PayRetryAction.
                    // The wallets case below uses CardPayListener with a PaySubmitAction.
                    new PayQuery.NativePayListener(againCode, PayReportUtil.PayMethod.PayMethodKind.DEFAULT).start(orderId, new PayRetryAction(this), this);
                    break;
                case "wallets":
                    showLoading();
                    new PayQuery.CardPayListener(null, againCode, PaymentOption.WALLETS, PayReportUtil.PayMethod.PayMethodKind.DEFAULT, null).start(orderId, new PaySubmitAction(this), this);
                    break;
                case "net_banking":
                    // The native page is put in place before the sub-activity starts. Request code
                    // 10001 here, and 10003 for cards, are among the codes onActivityResult passes
                    // to the PayManager.
                    showNativePage();
                    if (!TextUtils.isEmpty(orderId)) {
                        Intent netBankingIntent = new Intent(PayNativeActivity.this, NetBankingActivity.class);
                        netBankingIntent.putExtra("orderId", orderId);
                        startActivityForResult(netBankingIntent, 10001);
                    }
                    break;
                case "card":
                    showNativePage();
                    if (!TextUtils.isEmpty(orderId)) {
                        Intent cardIntent = new Intent(PayNativeActivity.this, CardOptionActivity.class);
                        cardIntent.putExtra("orderId", orderId);
                        startActivityForResult(cardIntent, 10003);
                    }

                    break;
                default:
                    showNativePage();
                    break;
            }
        } else {
            showNativePage();
        }
    }

    /**
     * Sets the title even when payOrder is null, but shows the fragment only when an order exists.
     */
    public final void showNativePage() {
        TextView view = titleView;
        if (view != null) {
            view.setText(R.string.kd);
        }
        if (payOrder != null) {
            if (payFragment == null) {
                payFragment = new PayFragment();
                payFragment.orderId = payOrder.getOrderId();
            }
            showFragment(payFragment);
        }
    }

    /** Shows the fragment in the page's container, in place of the one shown before. */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        // commitNowAllowingStateLoss applies the change at once and does not throw if the state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.pay_container, fragment).commitNowAllowingStateLoss();
    }

    public final void startQuickPay() {
        // The channel detail is passed as the pay type. The option is WALLETS only for the
        // "wallets" channel; any other channel, in practice net_banking, maps to NET_BANKING.
        QuickPayReportUtil.reportQuickStart(AnalyticsEvents.getApplication(), payOrder, quickConfig.getQuickPayChannel(), quickConfig.getQuickPayChannelDetail());
        Logger2.info(logger, "start quick: " + quickConfig.getQuickPayChannelDetail());
        quickStarted = true;
        String payType = quickConfig.getQuickPayChannelDetail();
        new PayQuery.CardPayListener(
                null,
                payType,
                quickConfig.getQuickPayChannel().equals("wallets") ? PaymentOption.WALLETS : PaymentOption.NET_BANKING,
                PayReportUtil.PayMethod.PayMethodKind.DEFAULT,
                null
        )
                .start(orderId, new b1_2() {
                    // The anonymous object's z() shows the loading view when the listener calls
                    // it.
                    @Override
                    public final void z() {
                        showLoading();
                    }
                }, this);
    }

    public final void startQuickUpi(String scheme) {
        // The scheme is reported, passed to NativePayListener as its first argument and run
        // against orderId with this activity as the last argument.
        QuickPayReportUtil.reportQuickStart(AnalyticsEvents.getApplication(), payOrder, "upi", scheme);
        Logger2.info(logger, "start quick upi: " + scheme);
        quickStarted = true;
        new PayQuery.NativePayListener(scheme, PayReportUtil.PayMethod.PayMethodKind.DEFAULT)
                .start(orderId, new b1_2() {
                    @Override
                    public final void z() {
                        showLoading();
                    }
                }, this);
    }

    public final void startRecommendUpi(PayConfigResponse response) {
        // Needs at least one recommended entry; an empty or null list reports "no recommend upi"
        // and shows the native page.
        if (quickConfig.getRecommendUpiList() != null && quickConfig.getRecommendUpiList().size() >= 1) {
            Application application = AnalyticsEvents.getApplication();
            PayOrder order = payOrder;
            String recommendList = quickConfig.getRecommendUpiList().toString();
            if (application != null && order != null) {
                ReportManager.getInstance()
                        .report(application, "quick_start_recommend_upi", order.getUid(), "game_pay_mid", order.getMid(),
                        "m_order_id", order.getOrderId(), "uid", order.getUid(), "amount", order.getPayAmount(), "unit",
                        order.getUnit(), "phone", order.getPhoneNumber(), "callback_url", order.getCallbackUrl(),
                        "channel_id", order.getChannelId(), "order_name", order.getOrderName(), "result",
                        recommendList, "pay_sdk_anm", "pay_sdk");
            }
            Logger2.info(logger, "start recommend upi");
            // The type 4 check runs after the recommend event is reported, so that event is sent
            // even when UPI is switched off.
            if (!isChannelEnabled(response, 4)) {
                QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "upi cms close");
                hideLoading();
                showNativePage();
                return;
            }
            // An empty string means no match yet, and the loops below stop as soon as it is set.
            String configedUpi = "";
            String[] installedUpi = com.google.android.gms.internal.location.c_2.n(this, payOrder != null ? payOrder.getPayTypeForOption(PaymentOption.UPI, null) : null);
            // Priority follows the recommendation list, not the order of the returned array. For
            // recommended [A, B] and returned [B, A], A is chosen: the inner break leaves only the
            // inner loop, and the outer check then stops the search.
            for (String recommendUpi : quickConfig.getRecommendUpiList()) {
                for (String s : installedUpi) {
                    if (recommendUpi.equals(s)) {
                        configedUpi = recommendUpi;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(configedUpi)) {
                    break;
                }
            }
            if (!TextUtils.isEmpty(configedUpi)) {
                Logger2.info(logger, "recommend upi install and start: " + configedUpi);
                startQuickUpi(configedUpi);
            } else {
                Logger2.info(logger, "quick pay fail and launch native page.");
                // The report includes the whole returned array, so the unavailable event shows
                // what was searched.
                QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "not found recommend upi in " + Arrays.toString(installedUpi));
                hideLoading();
                showNativePage();
            }
        } else {
            QuickPayReportUtil.reportQuickUnavailable(AnalyticsEvents.getApplication(), payOrder, "no recommend upi");
            hideLoading();
            showNativePage();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(logger, "onActivity result");
        // A cancelled payment page leaves the native page as it is.
        if (!((requestCode == 10001 ||
                requestCode == 10002 ||
                requestCode == 10003 ||
                requestCode == 10004) && resultCode == RESULT_CANCELED)) {
            showLoading();
            // The cancel exemption above covers only 10001–10004, so 10005 and 10006 reach the
            // manager even when cancelled. For example, a cancelled 10005 shows loading and calls
            // handleResult.
            if (requestCode == 10001
                    || requestCode == 10002
                    || requestCode == 10003
                    || requestCode == 10004
                    || requestCode == 10005
                    || requestCode == 10006) {
                PayManager manager = PayRegistry.findService(orderId);
                // With no registered manager there is no one to handle the result, so the loading
                // view is hidden again.
                if (manager != null) {
                    manager.handleResult();
                } else {
                    hideLoading();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        // The back event is reported only when leaving from a visible native page, and only on the
        // main thread. It is reported after super.finish() has already run.
        super.finish();
        if (payFragment != null && payFragment.isVisible()) {
            if (payOrder != null) {
                if (!PayReportUtil.isMainThread()) {
                    Logger2.error(PayReportUtil.TAG, "Err -> Method must be called in UI thread.");
                } else {
                    ReportManager.getInstance()
                            .report(this, "pay_native_back", payOrder.getUid(), "game_pay_mid", payOrder.getMid(),
                            "m_order_id", payOrder.getOrderId(), "uid", payOrder.getUid(), "pay_channel", "cashfree",
                            "pay_sdk_anm", "pay_sdk");
                }
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only orderId is restored; payOrder and the quick fields stay as they were set in
        // onCreate.
        orderId = savedInstanceState.getString("orderId");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the manager registered in onCreate. Without an orderId, no lookup is made.
        if (!TextUtils.isEmpty(orderId)) {
            PayManager manager = PayRegistry.findService(orderId);
            if (manager != null) {
                manager.release();
            }
        }
        // The PayCache collections are static and shared, so they are cleared under the class
        // lock. The next payment screen then starts with empty wallet and bank caches.
        synchronized (PayCache.class) {
            PayCache.walletItems.clear();
            PayCache.bankItems.clear();
            PayCache.bankCacheById.clear();
            PayCache.bankCacheByKey.clear();
        }
    }

    @Override
    public final void onPayResult(IndexedLabel info, String msg) {
        // info.label is read without a null check, so info must be non-null.
        Logger2.error(logger, l1_2.g("PayStatus onPayError: ", msg, ", ").append(info.label).append(", ").append(this).toString());
        // Every result reaching here is shown as FAILED_ERROR1, whatever info holds.
        PayCompleteFragment.PaymentStatus errorStatus = PayCompleteFragment.PaymentStatus.FAILED_ERROR1;
        hideLoading();
        if (completeFragment == null) {
            completeFragment = new PayCompleteFragment();
            completeFragment.orderId = orderId;
        }
        PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
        // The title uses the option stored for this order in PayRegistry. Without a record, it
        // falls back to PaymentOption.NULL's name.
        String paymentLabel = (record != null ? record.option : PaymentOption.NULL).getName();
        String payType = getString(R.string.pq, paymentLabel);
        if (titleView != null) {
            titleView.setText(payType);
        }
        completeFragment.status = errorStatus;
        // The status is set on the fragment before it replaces the current page in the container.
        completeFragment.showStatus(completeFragment.getView());
        showFragment(completeFragment);
        // Passes the info and message on to the base activity after the page has been updated.
        this.setPayResult(info, msg);
        // When the position is 8, the label is also shown in a message dialog.
        if (info.position == 8) {
            showMessageDialog(info.label);
        }

    }
}

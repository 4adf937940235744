/*
 * Builds the list of payment options shown on a PayFragment from the externally set paymentOptions
 * and payOrder, keeping each enabled option only if its type-specific check passes. It then copies
 * the kept options into the adapter, starts the support check for the code-1009 wallet, and tries
 * to restore a recent-payment entry from values saved in KeyValueStore. A UPI history entry is
 * resolved inline, while wallet and net banking entries are resolved through a list request whose
 * listener holds a HistoryLoadCallback. That callback reads historyPosition, pageHost, payClient
 * and payOrder back from this controller, so those fields form shared state across the
 * asynchronous step. Finally the list is made visible and the loading indicator hidden.
 */
package pay.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.base.paysdk.pay.model.OptionCodeKey;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.model.PrioritizedOption;
import com.base.paysdk.pay.util.NetBankingCheckListener;
import com.base.paysdk.pay.util.PayHistoryUtil;
import com.base.paysdk.pay.util.WalletCheckListener;
import com.google.android.gms.internal.location.c_2;
import app.logging.Logger2;
import app.sync.KeyValueStore;
import app.base.Destroyable;
import androidx.activity.ComponentActivity;
import app.pay.lifecycle.AnalyticsEvents;
import app.pay.lifecycle.PayRegistry;
import pay.AbstractBasePayActivity;
import pay.config.PayConfigResponse;
import handler.PayChecker;
import app.pay.history.PayHistoryHelper;
import app.paylist.ItemListAdapter;
import pay.lazyload.NetBankingListRequest;
import pay.lazyload.WalletsListRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PayNativeController implements Destroyable {

    public static final Logger2.LogTag LOG_TAG = new Logger2.LogTag("PayNativeMain");
    /**
     * Set from outside before loadPaymentOptions, which sorts it in place; a null or empty list
     * skips the filtering step.
     */
    public List<PrioritizedOption> paymentOptions;
    public PayOrder payOrder;
    /**
     * Options that passed their checks in the last loadPaymentOptions run, in sorted order; the
     * adapter receives copies of these, not the objects themselves.
     */
    public final ArrayList<PrioritizedOption> selectedOptions = new ArrayList<>();
    /**
     * Priority of the enabled option of type 5 with code 1009, or -1 when none was seen in the
     * last run; together with googlePayEnabled it gates the support check.
     */
    public int googlePayPosition = -1;
    public boolean googlePayEnabled = false;
    /**
     * Slot for the history header and entry, taken from an enabled type-0 option. Unlike the
     * googlePay fields, it and showHistory are not reset at the start of loadPaymentOptions.
     */
    public int historyPosition = -1;
    public boolean showHistory = false;
    /**
     * Activity used for package lookups and analytics; onDestroy sets it to null.
     */
    public ComponentActivity payClient;
    /**
     * Screen the list is drawn on. The code casts it to PayFragment wherever it is used, and a
     * null value skips all UI work.
     */
    public PayView pageHost;
    /**
     * Application context taken at construction; it outlives onDestroy because only payClient and
     * pageHost are cleared.
     */
    public final Context appContext;

    public PayNativeController(AbstractBasePayActivity payMainActivity, PayView iPayMainView) {
        this.payClient = payMainActivity;
        this.pageHost = iPayMainView;
        this.appContext = payMainActivity.getApplicationContext();
    }

    /**
     * Drops the references to the activity and the view, so later list updates and history
     * callbacks that check pageHost do no UI work.
     */
    @Override
    public void onDestroy() {
        payClient = null;
        pageHost = null;
    }

    /**
     * Runs filtering, display, the support check, history restore and the final reveal in that
     * order. The adapter must be refilled before the history step, because a synchronous
     * onLoadSuccess inserts into the same items list; reversing the order would wipe the inserted
     * rows.
     */
    public void loadPaymentOptions() {
        if (paymentOptions != null && paymentOptions.size() != 0) {
            selectedOptions.clear();
            googlePayPosition = -1;
            googlePayEnabled = false;
            // Sorts by PrioritizedOption's natural order. If several options of type 0 or with
            // code 1009 are present, the last one in that order sets the position fields.
            Collections.sort(paymentOptions);
            for (PrioritizedOption prioritizedOption : paymentOptions) {
                // Disabled options are dropped before any type check, so showHistory and
                // googlePayEnabled below are always set to true when they are reached.
                if (prioritizedOption.enable == 1) {
                    if (prioritizedOption.type == 0) {
                        historyPosition = prioritizedOption.priority;
                        showHistory = prioritizedOption.enable == 1;
                    } else if (prioritizedOption.type == 3) {
                        PayOrder upiOrder = this.payOrder;
                        // With no order, the pay type passed on is null.
                        String upiPayType = upiOrder != null ? upiOrder.getPayTypeForOption(PaymentOption.UPI, null) : null;
                        boolean supported = false;
                        // The option is kept only if its code equals one of the strings from
                        // c_2.n; a UPI option whose code matches none of them is dropped.
                        for (String packageName : c_2.n(payClient, upiPayType)) {
                            if (TextUtils.equals(packageName, prioritizedOption.code)) {
                                supported = true;
                                break;
                            }
                        }
                        if (supported) {
                            PackageManager packageManager = payClient.getApplicationContext().getPackageManager();
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(prioritizedOption.code, 256);
                                if (packageInfo != null) {
                                    String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                    Drawable loadIcon = packageInfo.applicationInfo.loadIcon(packageManager);
                                    // The option's name and drawable are replaced with the
                                    // installed app's label and icon. An empty code or label, a
                                    // null icon, or NameNotFoundException leaves the option out.
                                    if (!TextUtils.isEmpty(prioritizedOption.code) && !TextUtils.isEmpty(label) && loadIcon != null) {
                                        prioritizedOption.name = label;
                                        prioritizedOption.drawable = loadIcon;
                                        selectedOptions.add(prioritizedOption);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (prioritizedOption.type == 5 && "1009".equals(prioritizedOption.code)) {
                        googlePayPosition = prioritizedOption.priority;
                        googlePayEnabled = prioritizedOption.enable == 1;
                    } else if (prioritizedOption.type == 5 && "1006".equals(prioritizedOption.code)) {
                        PayOrder walletOrder = this.payOrder;
                        if (walletOrder != null) {
                            PaymentOption paymentOption = PaymentOption.WALLETS;
                            if (PayHistoryHelper.hasHistory(walletOrder.getPayTypeForOption(paymentOption, prioritizedOption.code), paymentOption, prioritizedOption.code)) {
                                selectedOptions.add(prioritizedOption);
                            }
                        }
                    } else if (prioritizedOption.type == 5) {
                        PayOrder walletOrder = this.payOrder;
                        if (walletOrder != null) {
                            PaymentOption paymentOption = PaymentOption.WALLETS;
                            String walletPayType = walletOrder.getPayTypeForOption(paymentOption, prioritizedOption.code);
                            if (PayHistoryHelper.hasHistory(walletPayType, paymentOption, prioritizedOption.code)) {
                                String[] packageNames = c_2.n(payClient, walletPayType);
                                PackageManager packageManager = AnalyticsEvents.getApplication().getApplicationContext().getPackageManager();
                                // a wallet whose own app is installed is not listed again
                                boolean appInstalled = false;
                                for (String packageName : packageNames) {
                                    try {
                                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 256);
                                        if (packageInfo != null) {
                                            String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                                            // Example: an installed app labelled Airtel counts as
                                            // a match for an option named Airtel money, so that
                                            // wallet is left out.
                                            if (label.equalsIgnoreCase(prioritizedOption.name) || (label.equalsIgnoreCase("Airtel") && prioritizedOption.name.equalsIgnoreCase("Airtel money"))) {
                                                appInstalled = true;
                                            }
                                        }
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (!appInstalled) {
                                    selectedOptions.add(prioritizedOption);
                                }
                            }
                        }
                    } else if (prioritizedOption.type == 7) {
                        PayOrder bankingOrder = this.payOrder;
                        if (bankingOrder != null) {
                            PaymentOption paymentOption = PaymentOption.NET_BANKING;
                            String code = prioritizedOption.code;
                            int helperMode = PayHistoryHelper.NONE;
                            if (!TextUtils.isEmpty(bankingOrder.getExtPayType(new OptionCodeKey(paymentOption, code)))) {
                                selectedOptions.add(prioritizedOption);
                            }
                        }
                    } else if (prioritizedOption.type == 1 || prioritizedOption.type == 9 || prioritizedOption.type == 4 || prioritizedOption.type == 6 || prioritizedOption.type == 8) {
                        selectedOptions.add(prioritizedOption);
                    } else if (prioritizedOption.type == 10) {
                        PayOrder simplePayOrder = this.payOrder;
                        if (simplePayOrder != null) {
                            PaymentOption paymentOption = PaymentOption.SimplePay;
                            if (PayHistoryHelper.hasHistory(simplePayOrder.getPayTypeForOption(paymentOption, prioritizedOption.code), paymentOption, prioritizedOption.code)) {
                                selectedOptions.add(prioritizedOption);
                            }
                        }
                    }
                }
            }
        }
        if (pageHost != null) {
            // The copies are fresh objects with the same fields, so later edits to the adapter's
            // rows do not alter selectedOptions.
            ArrayList<PrioritizedOption> displayOptions = new ArrayList<>();
            Iterator<PrioritizedOption> it = selectedOptions.iterator();
            while (it.hasNext()) {
                PrioritizedOption next = it.next();
                if (next.enable == 1) {
                    int type = next.type;
                    String name = next.name;
                    String icon = next.icon;
                    Drawable drawable = next.drawable;
                    int priority = next.priority;
                    String code = next.code;
                    String sdkPayType = next.sdkPayType;
                    String pMidGroup = next.pMidGroup;
                    int enable = next.enable;
                    PrioritizedOption copy = new PrioritizedOption(type, name);
                    copy.icon = icon;
                    copy.code = code;
                    copy.drawable = drawable;
                    copy.priority = priority;
                    copy.enable = enable;
                    copy.sdkPayType = sdkPayType;
                    copy.pMidGroup = pMidGroup;
                    displayOptions.add(copy);
                }
            }
            ItemListAdapter itemListAdapter = ((PayFragment) pageHost).adapter;
            if (itemListAdapter != null) {
                ArrayList<PrioritizedOption> items = itemListAdapter.items;
                // The adapter's list is replaced, not merged, so rows from an earlier run
                // disappear before the history rows are added.
                items.clear();
                items.addAll(displayOptions);
                itemListAdapter.notifyDataSetChanged();
            }
            // Runs only when the code-1009 wallet was enabled with a known position and an order
            // exists.
            if (!(appContext == null || googlePayPosition == -1 || payOrder == null || !googlePayEnabled)) {
                String googlePayType = payOrder.getPayTypeForOption(PaymentOption.WALLETS, "1009");
                if (TextUtils.isEmpty("1009") || PaymentOption.WALLETS == null || TextUtils.isEmpty(googlePayType)) {
                    Logger2.e(LOG_TAG, "GooglePay is not ready");
                }
                // A missing handler for the resolved pay type only logs; the result of
                // checkSupport is not read here.
                PayChecker googlePayChecker = PayHistoryHelper.findPayHandler(googlePayType);
                if (googlePayChecker != null) {
                    googlePayChecker.checkSupport();
                } else {
                    Logger2.e(LOG_TAG, "GooglePay is not ready");
                }
            }
            // History restore needs an enabled type-0 option and an order. Every branch below ends
            // in onLoadFail, onLoadSuccess, a checker call or a request whose listener holds the
            // callback.
            if (showHistory && payOrder != null) {
                PayOrder order = payOrder;
                boolean googlePayOn = googlePayEnabled;
                HistoryLoadCallback historyLoadCallback = new HistoryLoadCallback(this);
                Logger2.LogTag utilTag = PayHistoryUtil.logger;
                Application application = AnalyticsEvents.getApplication();
                // A missing saved option falls back to the NULL option's name, which reaches the
                // final onLoadFail.
                PaymentOption historyOption = PaymentOption.get(KeyValueStore.getInstance(application).getString("historyPaymentOption", PaymentOption.NULL.getName()));
                String historyPayType = KeyValueStore.getInstance(application).getString("historyPayType", null);
                PayConfigResponse historyConfig;
                // A failed config load is treated as having no config, which later makes the
                // wallet and net banking checks fail.
                try {
                    historyConfig = PayHistoryHelper.loadHistoryOption(order.getMid(), order.getCountry(), order.getChannelId());
                } catch (Exception e) {
                    e.printStackTrace();
                    historyConfig = null;
                }
                if (PaymentOption.isWallets(historyOption) || PaymentOption.isNetBanking(historyOption)) {
                    String historyName = KeyValueStore.getInstance(application).getString("historyName", null);
                    String historyCode = KeyValueStore.getInstance(application).getString("historyCode", null);
                    String historyIcon = KeyValueStore.getInstance(application).getString("historyIcon", null);
                    String currentPayType = order.getPayTypeForOption(historyOption, historyCode);
                    // The saved entry is used only when its name and icon exist and the order's
                    // current pay type is non-empty and equal to the saved one. For example, a
                    // saved type P against a current type Q fails.
                    if (TextUtils.isEmpty(historyName) || TextUtils.isEmpty(historyIcon) || TextUtils.isEmpty(currentPayType) || !TextUtils.equals(historyPayType, currentPayType)) {
                        historyLoadCallback.onLoadFail();
                    } else {
                        // The type numbers match those the callback reports: 7 for net banking, 5
                        // for wallets.
                        PrioritizedOption historyItem = new PrioritizedOption(historyOption == PaymentOption.NET_BANKING ? 7 : 5, historyName);
                        historyItem.icon = historyIcon;
                        historyItem.code = historyCode;
                        historyItem.drawable = null;
                        // Priority 0 here does not decide placement; the callback uses
                        // historyPosition.
                        historyItem.priority = 0;
                        historyItem.enable = 1;
                        historyItem.sdkPayType = null;
                        historyItem.pMidGroup = null;
                        boolean wallets = PaymentOption.isWallets(historyOption);
                        Logger2.LogTag historyTag = PayHistoryUtil.logger;
                        if (wallets) {
                            boolean walletEnabled = false;
                            // A saved wallet is only offered again if the config lists an enabled
                            // option with the same code.
                            if (!(historyConfig == null || historyConfig.getConfigList() == null)) {
                                Iterator<PrioritizedOption> configIterator = historyConfig.getConfigList().iterator();
                                while (true) {
                                    if (configIterator.hasNext()) {
                                        PrioritizedOption configOption = configIterator.next();
                                        if (!TextUtils.isEmpty(configOption.code) && configOption.code.equals(historyCode) && configOption.enable == 1) {
                                            walletEnabled = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (!walletEnabled) {
                                historyLoadCallback.onLoadFail();
                            } else {
                                Logger2.i(historyTag, "checkWallets code:" + historyItem.code);
                                // The code-1009 wallet goes through its pay handler when the
                                // current options enabled it; other wallets, or code 1009 when
                                // disabled, are checked by the list request.
                                if ("1009".equals(historyItem.code) && googlePayOn) {
                                    application.getApplicationContext();
                                    PaymentOption walletOption = PaymentOption.WALLETS;
                                    if (TextUtils.isEmpty("1009") || walletOption == null || TextUtils.isEmpty(historyPayType)) {
                                        historyLoadCallback.onLoadFail();
                                        PayHistoryUtil.clearHistory(application);
                                    }
                                    PayChecker historyChecker = PayHistoryHelper.findPayHandler(historyPayType);
                                    if (historyChecker != null) {
                                        historyChecker.checkSupport();
                                    } else {
                                        historyLoadCallback.onLoadFail();
                                        PayHistoryUtil.clearHistory(application);
                                    }
                                } else {
                                    // The request's listener receives the history item and the
                                    // callback, so the outcome arrives later and not within this
                                    // method.
                                    WalletsListRequest.buildRequest(application.getApplicationContext(), order, PayRegistry.INSTANCE.initialized, new WalletCheckListener(application, historyItem, historyLoadCallback, historyPayType)).send();
                                }
                            }
                        } else if (PaymentOption.isNetBanking(historyOption)) {
                            // Net banking also needs hasSuccessfulPayment to accept the config
                            // with argument 8, and a saved pay type.
                            if (!PayHistoryUtil.hasSuccessfulPayment(historyConfig, 8)) {
                                historyLoadCallback.onLoadFail();
                            } else if (TextUtils.isEmpty(historyPayType)) {
                                historyLoadCallback.onLoadFail();
                            } else {
                                PayChecker bankingChecker = PayHistoryHelper.findPayHandler(historyPayType);
                                // The payer id from the saved pay type's handler is required; a
                                // missing handler or an empty id fails.
                                String extPayType = bankingChecker != null ? bankingChecker.getPayerId() : null;
                                if (TextUtils.isEmpty(extPayType)) {
                                    historyLoadCallback.onLoadFail();
                                } else {
                                    Logger2.i(historyTag, "checkNetBanking code:" + historyItem.code);
                                    NetBankingListRequest.buildRequest(application.getApplicationContext(), order, extPayType, PayRegistry.INSTANCE.initialized, new NetBankingCheckListener(application, historyItem, historyLoadCallback, historyPayType)).send();
                                }
                            }
                        } else {
                            historyLoadCallback.onLoadFail();
                        }
                    }
                } else if (historyOption == PaymentOption.UPI) {
                    if (!PayHistoryUtil.hasSuccessfulPayment(historyConfig, 4)) {
                        historyLoadCallback.onLoadFail();
                    } else {
                        String historyClient = KeyValueStore.getInstance(application).getString("historyClient", null);
                        String upiPayType = order.getPayTypeForOption(PaymentOption.UPI, null);
                        // Needs the saved client and a current UPI pay type equal to the saved
                        // one.
                        if (TextUtils.isEmpty(historyClient) || TextUtils.isEmpty(upiPayType) || !TextUtils.equals(upiPayType, historyPayType)) {
                            historyLoadCallback.onLoadFail();
                        } else {
                            try {
                                boolean loaded = false;
                                for (String packageName : c_2.n(application, historyPayType)) {
                                    if (TextUtils.equals(packageName, historyClient)) {
                                        PrioritizedOption installedApp = PayHistoryUtil.getInstalledApp(application, packageName);
                                        if (installedApp != null) {
                                            // Unlike the other branches, success is delivered
                                            // synchronously, after the adapter was refilled above.
                                            historyLoadCallback.onLoadSuccess(installedApp);
                                            loaded = true;
                                            break;
                                        }
                                    }
                                }
                                // No matching installed app, or no string equal to the saved
                                // client, counts as failure.
                                if (!loaded) {
                                    historyLoadCallback.onLoadFail();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                historyLoadCallback.onLoadFail();
                            }
                        }
                    }
                } else {
                    historyLoadCallback.onLoadFail();
                }
            }
        }
        // This step runs on every call, even with no options or no history, so the loading state
        // always ends while a view is attached.
        PayView host = pageHost;
        if (host != null) {
            View view = ((PayFragment) host).recyclerView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            AbstractBasePayActivity activity = ((PayFragment) pageHost).payListener;
            if (activity != null) {
                activity.hideLoading();
            }
        }
    }
}

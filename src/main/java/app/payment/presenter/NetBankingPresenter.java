/*
 * Drives the net-banking screen for one order: initFromIntent resolves the order id, shown amount,
 * PayOrder and NET_BANKING pay handler, closing the activity when one is missing. loadBankList
 * fills the all and popular bank lists from the in-memory PayCache, otherwise from a server
 * request, falling back to runTask(2, true). onPayCancel handles task ids: 1 saves the lists to
 * PayCache and a KeyValueStore as JSON, 2 reloads empty lists from that store; onPayStart
 * re-renders after task 2. refreshAdapter turns both lists into a headed display list, and needs
 * displayList from initFromIntent.
 */
package app.payment.presenter;

import android.content.Intent;
import android.text.TextUtils;

import app.pay.lifecycle.AnalyticsEvents;
import app.pay.lifecycle.PayRegistry;

import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.NamedItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.mvp.netbanking.NetBankingActivity;
import com.base.paysdk.pay.util.JsonUtils;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import com.live.darling.R;

import app.sync.KeyValueStore;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.paylist.PayChannelAdapter;
import app.paylist.PaymentItemAdapter;
import app.network2.ResponseCallback;
import app.pay.history.PayHistoryHelper;
import androidx.activity.ComponentActivity;
import pay.AbstractBasePayActivity;
import pay.AbstractRecyclerPayActivity;
import response.NetBankingListResponse;
import pay.lazyload.NetBankingListRequest;
import query.PayQuery;
import handler.PayChecker;

public final class NetBankingPresenter extends PayPresenter {
    /**
     * Full bank list for the pay type; null or empty means nothing loaded yet, which loadBankList
     * and the task-2 reload both test through isNotEmpty.
     */
    public List<PaymentMethod> allBanks;
    public final PresenterView<PayPresenter> activityView;
    /**
     * Rows for the adapter, section headers and enabled PaymentMethods, created in initFromIntent
     * and cleared and refilled by each refreshAdapter call.
     */
    public LinkedList displayList;
    public final Logger2.LogTag logger = new Logger2.LogTag("NetBankingPresenter");
    public String orderId;
    public PayChecker payType;
    /**
     * Host activity; onDestroy sets it to null, after which refreshAdapter, onPayCancel,
     * loadBankList, showLoading and hideLoading do nothing.
     */
    public ComponentActivity view;
    public List<PaymentMethod> popularBanks;

    public NetBankingPresenter(ComponentActivity view, PresenterView<PayPresenter> activityView) {
        this.view = view;
        this.activityView = activityView;
        // activityView must be a NetBankingActivity: the cast links the activity back to this
        // presenter through its presenter field, and a null or different view fails here.
        NetBankingActivity activity = (NetBankingActivity) activityView;
        activity.presenter = this;
    }

    /**
     * Null-safe emptiness test used for both bank lists.
     */
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public void initFromIntent(Intent intent) {
        if (intent != null) {
            this.orderId = intent.getStringExtra("orderId");
        }
        PresenterView<PayPresenter> presenterView = this.activityView;
        // finish() only asks the activity to close, so a null orderId still falls through to the
        // subtitle and order lookups below.
        if (this.orderId == null) {
            Logger2.error(this.logger, "mOrderId can not null");
            if (presenterView != null) {
                ((NetBankingActivity) presenterView).finish();
            }
        }
        if (presenterView != null) {
            PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(this.orderId);
            // The subtitle is the recorded amount, or null when no record exists for the order.
            String amount = record != null ? record.amount : null;
            ((AbstractRecyclerPayActivity) presenterView).setSubtitle(amount);
        }
        // Created before any early return, so displayList is set on every path once this method
        // has run.
        this.displayList = new LinkedList();
        PayOrder order = PayRegistry.INSTANCE.getOrder(this.orderId);
        if (order == null) {
            if (presenterView != null) {
                ((NetBankingActivity) presenterView).finish();
            }
            Logger2.error(this.logger, "init payOrder is null, finish Activity");
            return;
        }
        // Example: an order with no pay type for NET_BANKING yields null or an empty string, and
        // the screen closes before any handler lookup.
        String paymentTypeForOption = order.getPayTypeForOption(PaymentOption.NET_BANKING, null);
        if (TextUtils.isEmpty(paymentTypeForOption)) {
            if (presenterView != null) {
                ((NetBankingActivity) presenterView).finish();
            }
            Logger2.error(this.logger, "init payType is null, finish Activity");
            return;
        }
        // payType supplies the name and payer id used for cache lookups, cache keys and the
        // bank-list request.
        this.payType = PayHistoryHelper.findPayHandler(paymentTypeForOption);
        if (this.payType == null) {
            if (presenterView != null) {
                ((NetBankingActivity) presenterView).finish();
            }
            Logger2.error(this.logger, "init mPayTypeImpl is null, finish Activity");
        }
    }

    @Override
    public void showLoading() {
        ComponentActivity hostActivity = this.view;
        if (hostActivity != null) {
            // showLoading only reports that the net-banking method was shown; hideLoading below
            // reports the back event.
            PayReportUtil.reportPayTypeShow(hostActivity, this.orderId, PayReportUtil.PayMethodType.NET_BANKING);
        }
    }

    @Override
    public void hideLoading() {
        ComponentActivity hostActivity = this.view;
        if (hostActivity != null) {
            PayReportUtil.reportPayTypeBack(hostActivity, this.orderId, PayReportUtil.PayMethodType.NET_BANKING);
        }
    }

    @Override
    public void onPayStart(int task) {
        Logger2.info(this.logger, "asyncTaskFinish " + task);
        // Only task 2, the cache reload, triggers a re-render; the log text marks this callback as
        // the finish of an async task.
        if (task == 2) {
            refreshAdapter();
        }
    }

    @Override
    public void onPayCancel(int task) {
        if (this.view != null) {
            Logger2.info(this.logger, "startAsyncTask " + task);
            // Task 1 persists: each non-empty list goes to PayCache under the handler name and to
            // the KeyValueStore as JSON under getCacheKey; an empty JSON string skips the write.
            if (task == 1) {
                KeyValueStore store = KeyValueStore.getInstance(AnalyticsEvents.getContext());
                PayChecker payChecker = this.payType;
                String name = payChecker != null ? payChecker.getName() : null;
                if (isNotEmpty(this.allBanks)) {
                    PayCache.putBanksById(name, this.allBanks);
                    String json = JsonUtils.toJson(this.allBanks);
                    if (!TextUtils.isEmpty(json)) {
                        String cacheKey = getCacheKey(true);
                        store.putString(cacheKey, json);
                        Logger2.info(this.logger, "save all cache finish");
                    }
                }
                if (isNotEmpty(this.popularBanks)) {
                    PayCache.putBanksByKey(name, this.popularBanks);
                    String json = JsonUtils.toJson(this.popularBanks);
                    if (!TextUtils.isEmpty(json)) {
                        store.putString(getCacheKey(false), json);
                        Logger2.info(this.logger, "save popular cache finish");
                    }
                }
            } else if (task == 2) {
                // Task 2 reloads: only a list still null or empty is read back from the store, so
                // data already in memory is kept; a parse failure leaves that list null.
                KeyValueStore store = KeyValueStore.getInstance(AnalyticsEvents.getContext());
                if (!isNotEmpty(this.allBanks)) {
                    String strCache = store.getString(getCacheKey(true));
                    if (!TextUtils.isEmpty(strCache)) {
                        try {
                            Logger2.info(this.logger, "load all cache");
                            this.allBanks = JsonUtils.fromJsonList(PaymentMethod.class, strCache);
                        } catch (Exception e) {
                            this.allBanks = null;
                            e.printStackTrace();
                        }
                    }
                }
                if (!isNotEmpty(this.popularBanks)) {
                    String strCache = store.getString(getCacheKey(false));
                    if (!TextUtils.isEmpty(strCache)) {
                        try {
                            Logger2.info(this.logger, "load popular cache");
                            this.popularBanks = JsonUtils.fromJsonList(PaymentMethod.class, strCache);
                        } catch (Exception e) {
                            this.popularBanks = null;
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadBankList() {
        ComponentActivity hostActivity = this.view;
        if (hostActivity == null) {
            return;
        }
        String name = this.payType != null ? this.payType.getName() : null;
        String payerId = this.payType != null ? this.payType.getPayerId() : null;
        ArrayList cachedList = PayCache.bankItems;
        ArrayList allCopy = null;
        // Copy the cached full bank list for this pay type.
        if (!TextUtils.isEmpty(name)) {
            HashMap allBanksByType = PayCache.bankCacheById;
            // The cached list is read under a lock on PayCache's map and each entry is wrapped in
            // a new PaymentMethod, giving the presenter its own list object; allBanks stays null
            // when the name is empty or nothing is cached.
            synchronized (allBanksByType) {
                ArrayList copy = new ArrayList<>();
                List cached = (List) allBanksByType.get(name);
                if (cached != null) {
                    for (PaymentMethod method : (List<PaymentMethod>) cached) {
                        copy.add(new PaymentMethod(method));
                    }
                    allCopy = copy;
                }
            }
        }
        this.allBanks = allCopy;
        this.popularBanks = PayCache.getCachedBanks(name);
        // Any cached data means no request: the screen renders at once and no loading state is
        // shown.
        if (isNotEmpty(this.allBanks) || isNotEmpty(this.popularBanks)) {
            refreshAdapter();
            return;
        }
        PresenterView<PayPresenter> presenterView = this.activityView;
        if (presenterView != null) {
            ((AbstractBasePayActivity) presenterView).showLoading();
        }
        // Without a payer id no request is sent; task 2 tries the persisted JSON instead.
        if (TextUtils.isEmpty(payerId)) {
            runTask(2, true);
            return;
        }
        PayRegistry instance = PayRegistry.INSTANCE;
        PayOrder order = instance.getOrder(this.orderId);
        // The callback may run after onDestroy; refreshAdapter then returns early, but runTask is
        // still called.
        NetBankingListRequest.buildRequest(hostActivity, order, payerId, instance.initialized, new ResponseCallback<NetBankingListResponse>() {
            @Override
            public final void onSuccess(NetBankingListResponse obj) {
                NetBankingListResponse response = obj;
                Logger2.LogTag logTag = NetBankingPresenter.this.logger;
                if (response == null) {
                    Logger2.error(logTag, "response null");
                    NetBankingPresenter.this.runTask(2, true);
                    return;
                }
                NetBankingPresenter.this.allBanks = response.getAllBanks();
                NetBankingPresenter.this.popularBanks = response.getPopularBanks();
                // Fresh data is shown and then saved with task 1; an empty response falls back to
                // the stored copy through task 2, as do a null response and onError.
                if (NetBankingPresenter.isNotEmpty(NetBankingPresenter.this.allBanks) || NetBankingPresenter.isNotEmpty(NetBankingPresenter.this.popularBanks)) {
                    NetBankingPresenter.this.refreshAdapter();
                    NetBankingPresenter.this.runTask(1, false);
                    return;
                }
                NetBankingPresenter.this.runTask(2, true);
            }

            @Override
            public final void onError(Exception exc) {
                Logger2.LogTag logTag = NetBankingPresenter.this.logger;
                StringBuilder sb = new StringBuilder("onResponseFailure :");
                sb.append(exc != null ? exc.getMessage() : "null");
                Logger2.error(logTag, sb.toString());
                NetBankingPresenter.this.runTask(2, true);
            }
        }).send();
    }

    @Override
    public void startPayment(PaymentMethod info) {
        // Payment starts only with a known order id; the listener gets the bank's name, code and
        // icon, and its first callback closes the screen while the second shows the loading state.
        if (!TextUtils.isEmpty(this.orderId)) {
            new PayQuery.CardPayListener(info.getName(), info.getCode(), PaymentOption.NET_BANKING, PayReportUtil.PayMethod.PayMethodKind.SECOND, info.getIcon()).start(this.orderId, new b1_2() {
                @Override
                public final void r() {
                    if (NetBankingPresenter.this.activityView != null) {
                        ((NetBankingActivity) NetBankingPresenter.this.activityView).finish();
                    }
                }

                @Override
                public final void z() {
                    if (NetBankingPresenter.this.activityView != null) {
                        ((AbstractBasePayActivity) NetBankingPresenter.this.activityView).showLoading();
                    }
                }
            }, this.view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the activity reference turns later callbacks that check view into no-ops.
        this.view = null;
    }

    /**
     * Builds the persisted key from the handler name and list kind, using debug variants when
     * PayRegistry is initialized, and returns null with no handler. Example: name "abc", z true,
     * not initialized gives "abc_banking_all_cache".
     */
    public String getCacheKey(boolean z) {
        if (this.payType == null) {
            return null;
        }
        String str = "";
        if (PayRegistry.INSTANCE.initialized) {
            if (z) {
                str = "banking_all_debug_cache";
            } else {
                str = "banking_popular_debug_cache";
            }
        } else if (z) {
            str = "banking_all_cache";
        } else {
            str = "banking_popular_cache";
        }
        return this.payType.getName() + "_" + str;
    }

    /**
     * Empty overrides: selecting a bank or option, resume and start do nothing here; payment
     * starts through startPayment.
     */
    @Override
    public void onBankSelected(DrawableItem info) {
    }

    @Override
    public void onOptionSelected(PayMethodItem info) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    public void refreshAdapter() {
        if (this.view == null) {
            return;
        }
        // Example: popular [A on, B off], all [C on, D on] gives [popular header, A, all header,
        // C, D]; disabled banks are skipped and a header is added only when its section gained a
        // row.
        this.displayList.clear();
        if (isNotEmpty(this.popularBanks)) {
            Iterator<PaymentMethod> iterator = this.popularBanks.iterator();
            while (iterator.hasNext()) {
                PaymentMethod next = iterator.next();
                if (next.isEnabled()) {
                    this.displayList.add(next);
                }
            }
            if (!this.displayList.isEmpty()) {
                this.displayList.add(0, new NamedItem(this.view.getString(R.string.ms)));
            }
        }
        if (isNotEmpty(this.allBanks)) {
            // size is the row count before all banks are added, so the second header lands right
            // after the popular section, or at 0 when that section is empty.
            int size = this.displayList.size();
            Iterator<PaymentMethod> iterator = this.allBanks.iterator();
            while (iterator.hasNext()) {
                PaymentMethod next = iterator.next();
                if (next.isEnabled()) {
                    this.displayList.add(next);
                }
            }
            if (this.displayList.size() > size) {
                this.displayList.add(size, new NamedItem(this.view.getString(R.string.j6)));
            }
        }
        PresenterView<PayPresenter> presenterView = this.activityView;
        if (presenterView != null) {
            LinkedList displayList = this.displayList;
            NetBankingActivity activity = (NetBankingActivity) presenterView;
            // A new adapter is built on every refresh, with the activity as item click listener,
            // and the loading state is hidden afterwards.
            PaymentItemAdapter adapter = new PayChannelAdapter(displayList);
            adapter.itemClickListener = activity;
            activity.recyclerView.setAdapter(adapter);
            ((AbstractBasePayActivity) presenterView).hideLoading();
        }
    }
}

/*
 * Drives the wallet payment list screen for one order. It reads the order id from the intent and
 * fills a wallet list from the shared PayCache copy, a network request or a stored JSON copy. It
 * then filters that list into what the view's RecyclerView shows. The view is cast to both
 * WalletsActivity and AbstractRecyclerPayActivity, so it must be both; initFromIntent creates
 * selectedWallets, so it has to run before onStart or any refresh, and clearing context in
 * onDestroy makes later callbacks return early.
 */
package app.wallets;

import android.content.Intent;
import android.text.TextUtils;

import app.pay.lifecycle.PayRegistry;

import com.base.paysdk.pay.model.NamedItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.mvp.wallets.WalletsActivity;
import com.base.paysdk.pay.util.JsonUtils;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import com.live.darling.R;

import androidx.activity.ComponentActivity;

import app.logging.Logger2;
import app.sync.KeyValueStore;

import app.payment.presenter.PayPresenter;

import java.util.ArrayList;
import java.util.List;

import pay.AbstractBasePayActivity;
import pay.AbstractRecyclerPayActivity;
import response.WalletsListResponse;
import pay.lazyload.WalletsListRequest;

import app.network2.ResponseCallback;
import app.paylist.PaymentItemAdapter;
import app.paylist.SimplePayAdapter;
import app.pay.history.PayHistoryHelper;

import query.PayQuery;

public final class WalletsPresenter extends PayPresenter {
    public final Logger2.LogTag logger = new Logger2.LogTag("WalletsPresenter");

    public ComponentActivity context;
    public List<PayMethodItem> wallets;
    public String orderId;
    public final WalletsView<PayPresenter> view;
    public ArrayList selectedWallets;

    /**
     * Registers itself as the activity's presenter, so the view must be a WalletsActivity or the
     * cast fails.
     */
    public WalletsPresenter(ComponentActivity context, WalletsView<PayPresenter> view) {
        this.context = context;
        this.view = view;
        ((WalletsActivity) this.view).presenter = this;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void initFromIntent(Intent data) {
        if (data != null) {
            orderId = data.getStringExtra("orderId");
        }

        // A missing id finishes the activity, yet the subtitle below is still set, from the
        // record's amount or null when there is no record.
        if (orderId == null) {
            Logger2.error(logger, "mOrderId can not null");
            if (view != null) {
                ((WalletsActivity) view).finish();
            }
        }
        if (view != null) {
            String subtitle = null;
            PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
            if (record != null) {
                subtitle = record.amount;
            }
            ((AbstractRecyclerPayActivity) view).setSubtitle(subtitle);
        }

        selectedWallets = new ArrayList();
    }

    @Override
    public void showLoading() {
        if (context != null) {
            PayReportUtil.reportPayTypeShow(context, orderId, PayReportUtil.PayMethodType.WALLETS);
        }
    }

    @Override
    public void hideLoading() {
        if (context != null) {
            PayReportUtil.reportPayTypeBack(context, orderId, PayReportUtil.PayMethodType.WALLETS);
        }
    }

    @Override
    public void onPayStart(int taskId) {
        Logger2.info(logger, "asyncTaskFinish " + taskId);
        // Only task id 2 triggers a refresh; other ids are just logged.
        if (taskId == 2) {
            refreshWallets();
        }
    }

    // Task 1 saves the wallet list to the cache, task 2 loads it when nothing is loaded yet
    @Override
    public void onPayCancel(int taskId) {
        Logger2.info(logger, "startAsyncTask " + taskId);
        if (context == null) return;
        final String WALLETS_CACHE = "wallets_cache";
        final String WALLETS_DEBUG_CACHE = "wallets_debug_cache";
        // The registry's initialized flag picks the key, so initialized and uninitialized runs
        // read and write separate stored copies, with the debug key used when initialized.
        String key = !PayRegistry.INSTANCE.initialized ? WALLETS_CACHE : WALLETS_DEBUG_CACHE;
        if (taskId == 1) {
            // An empty or missing list is never saved, so an empty result cannot overwrite a
            // stored copy.
            if (wallets == null || wallets.size() == 0) return;

            PayCache.setWallets(wallets);

            String jsonString = JsonUtils.toJson(wallets);
            if (!TextUtils.isEmpty(jsonString) && context != null) {
                KeyValueStore.getInstance(context.getApplicationContext()).putString(key, jsonString);
                Logger2.info(logger, "save cache finish");
            }
        } else if (taskId == 2) {
            // Loading never replaces a list that already has items, and a JSON parse failure
            // leaves wallets unchanged.
            if (wallets != null && wallets.size() != 0) return;
            String value = KeyValueStore.getInstance(context.getApplicationContext()).getString(key);
            if (!TextUtils.isEmpty(value)) {
                try {
                    Logger2.info(logger, "load cache");
                    wallets = JsonUtils.fromJsonList(PayMethodItem.class, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        if (context == null) return;

        wallets = new ArrayList<>();

        // A new PayMethodItem is built from each cached item while holding the lock on the shared
        // list.
        synchronized (PayCache.walletItems) {
            for (PayMethodItem item : PayCache.walletItems) {
                wallets.add(new PayMethodItem(item));
            }
        }

        // A non-empty shared cache skips the network request entirely.
        if (wallets.size() > 0) {
            refreshWallets();
            return;
        }

        if (view != null) {
            ((AbstractRecyclerPayActivity) view).showLoading();
        }

        PayRegistry registry = PayRegistry.INSTANCE;
        PayOrder order = registry.getOrder(orderId);
        WalletsListRequest.buildRequest(context, order, registry.initialized, new ResponseCallback<WalletsListResponse>() {
            @Override
            public void onSuccess(WalletsListResponse response) {
                // A null or empty response is handled like an error: both call runTask with id 2,
                // the id onPayCancel uses to load the stored copy. A good list is shown first and
                // then passed to runTask with id 1, the save id.
                if (response == null || response.getItems() == null || response.getItems().size() == 0) {
                    Logger2.error(logger, "wallets list null");
                    runTask(2, true);
                } else {
                    wallets = response.getItems();
                    refreshWallets();
                    runTask(1, false);
                }
            }

            @Override
            public void onError(Exception exception) {
                Logger2.error(logger, "onResponseFailure :" + ((exception != null) ? exception.getMessage() : "null"));
                runTask(2, true);
            }
        }).send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    public void onOptionSelected(final PayMethodItem model) {
        String log = "itemClick:" + model.getName();
        Logger2.info(logger, log);
        if (context == null) return;
        // Without an order id the click is only logged. The listener gets the item's name, code
        // and icon as a second-level wallets method. Its r callback finishes the activity, and its
        // z callback shows the loading state.
        if (!TextUtils.isEmpty(orderId)) {
            PayQuery.CardPayListener listener = new PayQuery.CardPayListener(model.getName(), model.getCode(), PaymentOption.WALLETS, PayReportUtil.PayMethod.PayMethodKind.SECOND, model.getIcon());
            listener.start(orderId, new b1_2() {
                @Override
                public void r() {
                    if (view != null) {
                        ((WalletsActivity) view).finish();
                    }
                }

                @Override
                public void z() {
                    if (view != null) {
                        ((AbstractRecyclerPayActivity) view).showLoading();
                    }
                }
            }, context);
        }
    }

    public void refreshWallets() {
        if (context == null) return;
        // selectedWallets is rebuilt on each call. For example, take three wallets where one has
        // no pay type for this order and one is disabled: only the third can be kept, and only if
        // PayHistoryHelper reports history for it. A non-empty result gets a header at index 0,
        // giving two entries.
        if (wallets != null && !wallets.isEmpty()) {
            selectedWallets.clear();
            for (PayMethodItem item : wallets) {
                String code = item.getCode();
                // The record lookup is repeated for each item; without a record or order, every
                // pay type is null and every wallet is skipped.
                PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
                PayOrder order;
                String payType;
                if (record != null && (order = record.order) != null) {
                    payType = order.getPayTypeForOption(PaymentOption.WALLETS, code);
                } else {
                    payType = null;
                }
                // A wallet with an empty pay type is skipped.
                if (TextUtils.isEmpty(payType)) continue;

                if (item.isEnabled() && PayHistoryHelper.hasHistory(payType, PaymentOption.WALLETS, item.getCode())) {
                    selectedWallets.add(item);
                }
            }

            if (!selectedWallets.isEmpty()) {
                selectedWallets.add(0, new NamedItem(context.getString(R.string.g2).toUpperCase()));
            }
        }

        // A new adapter is set even when nothing was kept, so an empty list replaces the loading
        // state.
        if (view != null) {
            WalletsActivity activity = (WalletsActivity) view;
            PaymentItemAdapter adapter = new SimplePayAdapter(selectedWallets);
            adapter.itemClickListener = activity;
            activity.recyclerView.setAdapter(adapter);
            ((AbstractRecyclerPayActivity) view).hideLoading();
        }
    }
}

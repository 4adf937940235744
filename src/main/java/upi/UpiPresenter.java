/*
 * Lists the UPI apps the server names for an order, keeps only those installed, and starts payment
 * with the one the user taps. initFromIntent takes the order id from the intent and shows the
 * order's amount as the subtitle. onResume looks the order up in PayRegistry and requests its
 * "upi" list; success and failure both end in showApps, which builds the adapter with the activity
 * as its click listener and hides the loading view. onBankSelected then pays the order with the
 * tapped app's key. context and orderId are shared with these callbacks, and onDestroy clears
 * context so any later callback returns early.
 */
package upi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;
import app.network2.ResponseCallback;
import app.payment.presenter.PayPresenter;
import app.pay.lifecycle.PayRegistry;
import app.paylist.ImageTextAdapter;
import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.mvp.upi.UpiClientActivity;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import pay.lazyload.NetBankingListRequest;
import query.PayQuery;
import response.NetBankingListResponse;

/** Lists the UPI apps installed that can pay the order's UPI pay type; a tapped app pays the order. */
public final class UpiPresenter extends PayPresenter {
    public final Logger2.LogTag logger = new Logger2.LogTag("UpiPresenter");
    public ComponentActivity context;
    public String orderId;
    /**
     * Always cast to UpiClientActivity, so a view of another type fails with ClassCastException;
     * the constructor makes this presenter the activity's presenter.
     */
    public final UpiView<PayPresenter> view;

    public UpiPresenter(ComponentActivity context, UpiView<PayPresenter> view) {
        this.context = context;
        this.view = view;
        ((UpiClientActivity) view).presenter = this;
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
        // finish() does not return from this method, so the registry lookup below still runs with
        // a null id.
        if (orderId == null) {
            Logger2.error(logger, "mOrderId can not null");
            ((UpiClientActivity) view).finish();
        }
        // With no record for the order, the subtitle is set to null.
        PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
        ((UpiClientActivity) view).setSubtitle(record != null ? record.amount : null);
    }

    /**
     * The UPI apps of the order's UPI pay type (the SDK's lazily loaded group "upi": each app's
     * package as its code) that are installed, each with its label and icon.
     */
    @Override
    public void onResume() {
        // onResume can arrive after onDestroy has cleared context, and then nothing is requested.
        if (context == null) return;
        PayRegistry registry = PayRegistry.INSTANCE;
        PayOrder order = registry.getOrder(orderId);
        // An order missing from the registry sends no request, so showApps is never reached and
        // its hideLoading does not run.
        if (order == null) return;
        NetBankingListRequest.buildRequest(context, order, "upi", registry.initialized, new ResponseCallback<NetBankingListResponse>() {
            @Override
            public void onSuccess(NetBankingListResponse response) {
                // A null response or a null list becomes an empty list, so the page still drops
                // its loading view and shows no apps.
                showApps(response != null && response.getAllBanks() != null ? response.getAllBanks() : new ArrayList<>());
            }

            @Override
            public void onError(Exception error) {
                Logger2.error(logger, "upi apps onResponseFailure :" + (error != null ? error.getMessage() : "null"));
                // A failed request is logged and then treated like an empty list.
                showApps(new ArrayList<>());
            }
        }).send();
    }

    /**
     * Each listed method's code is used as a package name. If the server lists three apps and only
     * one is installed, the adapter gets one item, whose key is that code.
     */
    public void showApps(List<PaymentMethod> upiApps) {
        if (context == null) return;
        PackageManager packageManager = context.getPackageManager();
        ArrayList<DrawableItem> apps = new ArrayList<>();
        for (PaymentMethod upiApp : upiApps) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(upiApp.getCode(), 0);
                apps.add(new DrawableItem(upiApp.getCode(), String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager)));
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // listed only when installed
            }
        }
        UpiClientActivity activity = (UpiClientActivity) view;
        ImageTextAdapter adapter = new ImageTextAdapter(apps);
        // The activity receives item taps, and the item's key is the package code that
        // onBankSelected pays with.
        adapter.itemClickListener = activity;
        activity.recyclerView.setAdapter(adapter);
        // This is the activity's hideLoading, not the reporting hideLoading of this presenter.
        activity.hideLoading();
    }

    @Override
    public void onBankSelected(DrawableItem item) {
        if (context == null || TextUtils.isEmpty(orderId)) return;
        // item.key is the package code set in showApps; the callback handed to start shows the
        // activity's loading view.
        new PayQuery.NativePayListener(item.key, PayReportUtil.PayMethod.PayMethodKind.DEFAULT).start(orderId, new b1_2() {
            @Override
            public void z() {
                ((UpiClientActivity) view).showLoading();
            }
        }, context);
    }

    @Override
    public void onOptionSelected(PayMethodItem info) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void showLoading() {
        if (context != null) {
            // A show report is sent only while the presenter still has a context.
            PayReportUtil.reportPayTypeShow(context, orderId, PayReportUtil.PayMethodType.UPI);
        }
    }

    @Override
    public void hideLoading() {
        if (context != null) {
            PayReportUtil.reportPayTypeBack(context, orderId, PayReportUtil.PayMethodType.UPI);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and only then is context cleared, which stops the guarded
        // methods above.
        super.onDestroy();
        context = null;
    }
}

package upi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

import app.logging.Logger2;
import app.payment.presenter.PayPresenter;
import app.pay.lifecycle.PayRegistry;
import app.paylist.ImageTextAdapter;
import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.mvp.upi.UpiClientActivity;
import com.base.paysdk.pay.util.PayReportUtil;
import com.google.android.gms.internal.fido.b1_2;
import com.google.android.gms.internal.location.c_2;
import query.PayQuery;

/** Lists the UPI apps on the device that can pay the order's UPI pay type; a tapped app pays the order. */
public final class UpiPresenter extends PayPresenter {
    public final Logger2.LogTag logger = new Logger2.LogTag("UpiPresenter");
    public ComponentActivity context;
    public String orderId;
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
        if (orderId == null) {
            Logger2.error(logger, "mOrderId can not null");
            ((UpiClientActivity) view).finish();
        }
        PayRegistry.PayRecord record = PayRegistry.INSTANCE.getRecord(orderId);
        ((UpiClientActivity) view).setSubtitle(record != null ? record.amount : null);
    }

    /** The UPI apps installed, each with its label and icon. */
    @Override
    public void onResume() {
        if (context == null) return;
        PayOrder order = PayRegistry.INSTANCE.getOrder(orderId);
        String payType = order != null ? order.getPayTypeForOption(PaymentOption.UPI, null) : null;
        PackageManager packageManager = context.getPackageManager();
        ArrayList<DrawableItem> apps = new ArrayList<>();
        for (String packageName : c_2.n(context, payType)) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                apps.add(new DrawableItem(packageName, String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager)));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        UpiClientActivity activity = (UpiClientActivity) view;
        ImageTextAdapter adapter = new ImageTextAdapter(apps);
        adapter.itemClickListener = activity;
        activity.recyclerView.setAdapter(adapter);
        activity.hideLoading();
    }

    @Override
    public void onBankSelected(DrawableItem item) {
        if (context == null || TextUtils.isEmpty(orderId)) return;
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
        super.onDestroy();
        context = null;
    }
}

/*
 * Runs a payment for a PayOrder passed in the launching intent under "payOrder", laid out edge to
 * edge under a transparent status bar. The first time it is created, it shows loading, builds a
 * PayManager whose CallbackHolder points back at this activity, registers it in PayRegistry under
 * the order id and starts a PayQuery.WebPayListener for that id. The startedPaying flag is saved
 * and restored with the order id in instance state, which stops a recreated activity from starting
 * the same payment twice. Results reach onPayResult, which hands them to setPayResult and then
 * either shows a dialog or closes.
 */
package com.base.paysdk.pay.mvp.deeplink;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.payment.BasePresenter;
import app.payment.DeeplinkPayPresenter;
import app.payment.Presenter;

import app.logging.Logger2;

import app.pay.lifecycle.CallbackHolder;
import app.pay.lifecycle.PayCallback;
import app.pay.lifecycle.PayRegistry;
import app.pay.lifecycle.PayManager;

import query.PayQuery;

import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.live.darling.R;

import pay.AbstractBasePayActivity;

public class DeeplinkPayActivity extends AbstractBasePayActivity implements Presenter<BasePresenter>, PayCallback {
    public final Logger2.LogTag logger = new Logger2.LogTag("DeeplinkPayActivity");
    public DeeplinkPayPresenter presenter;

    /**
     * Set once the payment start block has run; it is read back in onCreate and
     * onRestoreInstanceState so that recreation does not register a second PayManager or listener.
     */
    public boolean startedPaying = false;

    @Override
    public final int getLayoutId() {
        return R.layout.jr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window flags are changed before super.onCreate: translucent status is cleared and
        // the content is laid out under the system bars.
        Window window = this.getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        if (null == presenter) {
            presenter = new DeeplinkPayPresenter(this);
        }
        resultReturned = true;
        // 从参数中获取PayOrder
        Intent intent = getIntent();
        // With a null intent no order is set and the code goes on; an intent with no PayOrder, or
        // one with an empty order id, is logged, and the activity finishes before any payment
        // starts.
        if (intent != null) {
            DeeplinkPayPresenter payPresenter = presenter;
            PayOrder payOrder = (PayOrder) intent.getParcelableExtra("payOrder");
            payPresenter.payOrder = payOrder;
            if (payOrder != null && !TextUtils.isEmpty(payOrder.getOrderId())) {
                payPresenter.orderId = payPresenter.payOrder.getOrderId();
                intent.getIntExtra("requestCode", -1);
            } else {
                Logger2.error(payPresenter.logger, "PayOrder and orderId can not null!");
                ((DeeplinkPayActivity) payPresenter.view).finish();
                return;
            }
        }

        //恢复运行状态
        if (savedInstanceState != null) {
            // A saved state from an instance that had already started paying skips the start block
            // below.
            startedPaying = savedInstanceState.getBoolean("isStartPaying");
        }
        Logger2.info(logger, "isStartPaying:" + startedPaying);
        if (!startedPaying) {
            showLoading();
            DeeplinkPayPresenter payPresenter = presenter;
            // The holder's callback is this activity, so the manager it is given can reach the
            // PayCallback implemented by onPayResult.
            CallbackHolder holder = new CallbackHolder();
            holder.callback = this;
            PayManager service = new PayManager(this, holder);
            service.setOrder(payPresenter.payOrder);
            // Registering under orderId is what lets onActivityResult find this same PayManager
            // later through PayRegistry.findService.
            PayRegistry.INSTANCE.register(payPresenter.orderId, service, payPresenter.payOrder);
            new PayQuery.WebPayListener().start(payPresenter.orderId);
            startedPaying = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeeplinkPayPresenter payPresenter = presenter;
        if (requestCode == 10005) {
            // When no manager is registered under the order id, a status with position 7 is
            // reported directly; onPayResult then finishes, since only position 8 keeps the
            // activity open.
            PayManager service = PayRegistry.findService(payPresenter.orderId);
            if (service != null) {
                service.handleResult();
            } else {
                String orderId = payPresenter.orderId;
                onPayResult(new IndexedLabel(7, "onActivityResult payService error"), orderId);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public final String getOrderId() {
        return presenter.orderId;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.info(logger, "onRestoreInstanceState");
        // Puts the saved order id back into the presenter, replacing the one onCreate read from
        // the intent.
        presenter.orderId = savedInstanceState.getString("orderId");
        startedPaying = savedInstanceState.getBoolean("isStartPaying");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info(logger, "onSaveInstanceState");
        outState.putString("orderId", presenter.orderId);
        outState.putBoolean("isStartPaying", startedPaying);
    }

    @Override
    public final void onPayResult(IndexedLabel status, String orderId) {
        Logger2.error(logger, "PayStatus onPayError: " + orderId + ", " + status.label + ", " + this);
        setPayResult(status, orderId);
        // Only position 8 keeps the activity open, with a dialog showing the status label; every
        // other status finishes it after setPayResult.
        if (status.position == 8) {
            showMessageDialog(status.label);
        } else {
            finish();
        }
    }
}

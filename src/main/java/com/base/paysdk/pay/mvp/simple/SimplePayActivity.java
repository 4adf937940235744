/*
 * Runs a payment with no list UI for the PayOrder passed in the "payOrder" intent extra, and
 * reports the outcome through PayCallback.onPayResult. On first creation it builds a PayManager
 * whose CallbackHolder points back to this activity, registers it in PayRegistry under the order
 * id, starts a PayQuery.OtherPaymentRequest and sets isStartPaying. The order id and that flag are
 * kept across recreation through the saved-state bundle. onActivityResult and onDestroy look the
 * manager up again in PayRegistry by order id, either to forward a result or to release it.
 */
package com.base.paysdk.pay.mvp.simple;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.l1_2;

import app.pay.lifecycle.CallbackHolder;
import app.pay.lifecycle.PayCallback;
import app.pay.lifecycle.PayRegistry;
import app.pay.lifecycle.PayManager;
import app.logging.Logger2;

import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.live.darling.R;

import query.PayQuery;

import pay.AbstractBasePayActivity;

public class SimplePayActivity extends AbstractBasePayActivity implements PayCallback {
    public final Logger2.LogTag logger = new Logger2.LogTag("SimplePayActivity");

    /**
     * True once the payment request has been started. It is saved and restored so that a recreated
     * activity does not send a second request for the same order.
     */
    public boolean isStartPaying;

    public String orderId;
    public PayOrder payOrder;

    @Override
    public final int getLayoutId() {
        return R.layout.mz;
    }

    @Override
    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10005 with non-null data goes to the registered manager. Any other code, or
        // null data, is reported as a result with position 7.
        if (requestCode == 10005 && data != null) {
            PayManager payService = PayRegistry.findService(this.orderId);
            if (payService != null) {
                payService.handleResult();
            } else {
                String orderId = this.orderId;
                // No manager is registered under this order id, so the result is reported here
                // with position 7 instead.
                onPayResult(new IndexedLabel(7, "onActivityResult payService error"), orderId);
            }
        } else {
            String payType = null;
            if (payOrder != null) {
                // payType only goes into the error text, and it stays null when no order was read.
                payType = payOrder.getPayTypeForOption(PaymentOption.SimplePay, null);
            }
            String orderId = this.orderId;
            onPayResult(new IndexedLabel(7, android.support.v4.media.session.e_2.d("onActivityResult pay fail, data error:", payType)), orderId);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = this.getWindow();
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(-2147483648);
        window.setStatusBarColor(0);

        super.onCreate(savedInstanceState);
        this.resultReturned = true;
        Intent intent = this.getIntent();
        if (intent != null) {
            PayOrder payOrder = intent.getParcelableExtra("payOrder");
            this.payOrder = payOrder;
            // A missing order or an empty order id ends the activity before any manager is
            // registered, so nothing is added to PayRegistry.
            if (this.payOrder == null || TextUtils.isEmpty(this.payOrder.getOrderId())) {
                Logger2.error(this.logger, "PayOrder and orderId can not null!");
                this.finish();
                return;
            } else {
                orderId = this.payOrder.getOrderId();

                int oId = intent.getIntExtra("requestCode", -1);
                // The flag is read here because onRestoreInstanceState runs only after onCreate,
                // which is too late for the check below.
                if (savedInstanceState != null) {
                    this.isStartPaying = savedInstanceState.getBoolean("isStartPaying");
                }
            }
        }

        this.showLoading();
        Logger2.info(this.logger, "isStartPaying:" + this.isStartPaying);
        // Example: on first launch the saved state is null and the flag is false, so payment
        // starts. After a recreation that saved the flag as true, the activity finishes instead of
        // paying twice.
        if (!this.isStartPaying) {
            CallbackHolder callbackHolder = new CallbackHolder();
            callbackHolder.callback = this;

            PayManager payManager = new PayManager(this, callbackHolder);
            payManager.setOrder(this.payOrder);
            PayRegistry.INSTANCE.register(this.orderId, payManager, this.payOrder);

            PayQuery.OtherPaymentRequest paymentRequest = new PayQuery.OtherPaymentRequest();
            paymentRequest.start(this.orderId, null, null);

            this.isStartPaying = true;
        } else {
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This guard skips the lookup when onCreate returned early, before orderId was set.
        if (!TextUtils.isEmpty(this.orderId)) {
            PayManager payManager = PayRegistry.findService(this.orderId);
            if (payManager != null) {
                payManager.release();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.info(this.logger, "onRestoreInstanceState");
        this.orderId = savedInstanceState.getString("orderId");
        this.isStartPaying = savedInstanceState.getBoolean("isStartPaying");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loading is an inherited flag; checking it avoids calling showLoading a second time when
        // loading is already shown.
        if (!this.loading) {
            this.showLoading();
        }
    }

    // saveState
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info(this.logger, "onSaveInstanceState");
        outState.putString("orderId", this.orderId);
        outState.putBoolean("isStartPaying", this.isStartPaying);
    }

    @Override
    public final void onPayResult(@NonNull IndexedLabel labelData, String orderId) {
        Logger2.error(this.logger, l1_2.g("PayStatus onPayError: ", orderId, ", ").append(labelData.label).append(", ").append(this).toString());
        this.setPayResult(labelData, orderId);
        // Position 8 keeps the activity open and shows the label in a dialog. Every other result
        // closes it, after setPayResult has stored the result.
        if (labelData.position == 8) {
            this.showMessageDialog(labelData.label);
        } else {
            this.finish();
        }
    }
}

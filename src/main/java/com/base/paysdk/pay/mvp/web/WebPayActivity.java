/*
 * Starts a web payment for the PayOrder passed in the "payOrder" intent extra and receives its
 * outcome through PayCallback.onPayResult. On first creation it builds a PayManager whose
 * CallbackHolder points back to this activity, registers it in PayRegistry under the order id, and
 * starts a PayQuery.WebPayListener for that id. The order id and isStartPaying are saved and
 * restored, so a recreated activity that has already started payment finishes instead of starting
 * again. onDestroy looks up the manager by order id and releases it.
 */
package com.base.paysdk.pay.mvp.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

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
import com.live.darling.R;

import query.PayQuery;

import pay.AbstractBasePayActivity;

/**
 * 网页支付
 */
public class WebPayActivity extends AbstractBasePayActivity implements PayCallback {
    /**
     * A static logger, shared by every instance of this activity.
     */
    public static final Logger2.LogTag logger = new Logger2.LogTag("WebPayActivity");

    public PayOrder payOrder;

    public String orderId;
    /**
     * Set once the web pay listener has started, and kept in saved state so that recreation does
     * not start a second payment.
     */
    public boolean isStartPaying;

    @Override
    public final int getLayoutId() {
        return R.layout.d9;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.resultReturned = true;
        Intent intent = getIntent();
        if (intent != null) {
            this.payOrder = intent.getParcelableExtra("payOrder");
            // A missing order or an empty order id finishes the activity before anything is
            // registered.
            if (this.payOrder == null || TextUtils.isEmpty(this.payOrder.getOrderId())) {
                Logger2.error(logger, "PayOrder and orderId can not null");
                this.finish();
                return;
            } else {
                this.orderId = this.payOrder.getOrderId();
                int oId = intent.getIntExtra("requestCode", -1);

                // The flag is read here because onRestoreInstanceState runs after onCreate, too
                // late for the start check below.
                if (savedInstanceState != null) {
                    this.isStartPaying = savedInstanceState.getBoolean("isStartPaying");
                }
            }
        }
        FrameLayout container = this.findViewById(R.id.dd);

        Logger2.info(logger, "isStartPaying:" + this.isStartPaying);
        // Example: on a first launch with no saved state, the flag is false and payment starts.
        // After a recreation that saved the flag as true, the activity finishes at once.
        if (!this.isStartPaying) {
            CallbackHolder callbackHolder = new CallbackHolder();
            callbackHolder.callback = this;

            PayManager payManager = new PayManager(this, callbackHolder);
            payManager.setOrder(this.payOrder);
            PayRegistry.INSTANCE.register(orderId, payManager, this.payOrder);
            new PayQuery.WebPayListener().start(this.orderId);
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
            PayManager payment = PayRegistry.findService(this.orderId);
            if (payment != null) {
                payment.release();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Logger2.info(logger, "onRestoreInstanceState");
        this.orderId = savedInstanceState.getString("orderId");
        this.isStartPaying = savedInstanceState.getBoolean("isStartPaying");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info(logger, "onSaveInstanceState");
        outState.putString("orderId", this.orderId);
        outState.putBoolean("isStartPaying", this.isStartPaying);
    }

    @Override
    public final void onPayResult(@NonNull IndexedLabel result, String orderId) {
        String logBuilder = l1_2.g("PayStatus onPayError: ", orderId, ", ").append(result.label).append(", ").append(this).toString();
        Logger2.error(logger, logBuilder);
        this.setPayResult(result, orderId);
        // Position 8 keeps the activity open with a dialog showing the label. Every other result
        // finishes it, after setPayResult has stored the result.
        if (result.position == 8) {
            this.showMessageDialog(result.label);
        } else {
            this.finish();
        }
    }

    @Override
    public final String getOrderId() {
        return this.orderId;
    }
}

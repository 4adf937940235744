/*
 * Hosts a web payment page screen. onCreate reads the PayOrder and a web_url string from the
 * intent, keeps the order id, and attaches a BackButtonListener to the back button. On back press
 * it returns result code 10002 to the caller, with the order id in the result intent's extras,
 * before normal back handling finishes the activity.
 */
package com.base.paysdk.pay.mvp.web;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import app.base2.BaseActivity;

import com.base.paysdk.pay.model.PayOrder;
import com.live.darling.R;

import web.BackButtonListener;

public class WebActivity extends BaseActivity  {
    public static final int  NO_VALUE=0;

    private static final String TAG = "WebActivity";
    public String orderId;

    // Log tag prefixed with "NPay_", cut to 18 characters; the result is not kept
    static {new StringBuilder("NPay_").append(TAG.length() - 18 > 0 ? TAG.substring(0, 18) : TAG);}

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putString("orderId", this.orderId);
        intent.putExtras(bundle);
        // The result is set before super.onBackPressed because it must be in place before the
        // activity finishes.
        this.setResult(10002, intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fd);

        Intent intent = this.getIntent();

        // The intent must carry a payOrder extra; without one, getOrderId is called on null and
        // onCreate throws.
        PayOrder Order = intent.getParcelableExtra("payOrder");
        orderId = Order.getOrderId();

        String webUrl = intent.getStringExtra("web_url");

        AppCompatImageButton backBtn = this.findViewById(R.id.hx);
        // The listener is attached only when the layout contains that button.
        if (backBtn != null) {
            backBtn.setOnClickListener(new BackButtonListener(this, 0));
        }

        FrameLayout contentContainer = this.findViewById(R.id.dd);
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Runs a list-based net-banking pay screen and delegates all of its work to a NetBankingPresenter.
 * onCreate creates the presenter once, passes it the launching intent, then asks it to load the
 * bank list and show loading. A tapped item is cast to PaymentMethod and passed to startPayment.
 * Back press, destroy and order-id queries are forwarded to the same presenter, and each is
 * skipped while it is null.
 */
package com.base.paysdk.pay.mvp.netbanking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.presenter.NetBankingPresenter;
import app.payment.presenter.PayPresenter;
import app.payment.presenter.PresenterView;
import app.paylist.PaymentItemAdapter;

import com.base.paysdk.pay.model.NamedItem;
import com.base.paysdk.pay.model.PaymentMethod;
import com.live.darling.R;

import pay.AbstractBasePayPresenter;
import pay.AbstractRecyclerPayActivity;

/**
 * 网银
 */
public class NetBankingActivity extends AbstractRecyclerPayActivity implements
        PresenterView<PayPresenter>, PaymentItemAdapter.OnItemClickListener<PaymentMethod> {
    /**
     * Created in onCreate; every other method null-checks it, so a call that arrives before
     * onCreate does nothing and getOrderId returns null.
     */
    public PayPresenter presenter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Loading is hidden only after the superclass has handled the back press, which clears the
        // loading state that onCreate started.
        if (this.presenter != null) {
            this.presenter.hideLoading();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.presenter == null) {
            this.presenter = new NetBankingPresenter(this, this);
        }
        // The intent is handed over before the bank list is requested.
        this.presenter.initFromIntent(getIntent());
        if (this.presenter != null) {
            this.presenter.loadBankList();
        }
        if (this.presenter != null) {
            this.presenter.showLoading();// 顯示loading
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter is held as its base type, so only the base onDestroy is relied on here.
        AbstractBasePayPresenter abstractBasePayPresenter = this.presenter;
        if (abstractBasePayPresenter != null) {
            abstractBasePayPresenter.onDestroy();
        }
    }

    @Override
    public final String getOrderId() {
        if (this.presenter != null) {
            return this.presenter.getOrderId();
        }
        return null;
    }

    @Override
    public final void onItemSelected(@NonNull NamedItem data) {
        if (this.presenter != null) {
            // The cast relies on the adapter delivering only PaymentMethod items, as its type
            // parameter declares; any other NamedItem throws ClassCastException.
            this.presenter.startPayment((PaymentMethod) data);// 开始支付
        }
    }

    @Override
    public final int getEmptyHint() {
        return R.string.gi;
    }
}

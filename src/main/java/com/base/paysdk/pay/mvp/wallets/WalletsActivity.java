/*
 * Runs a list-based wallet pay screen and delegates its work to a WalletsPresenter. onCreate
 * creates the presenter once, passes it the intent, calls its onStart and shows loading. A tapped
 * item is cast to PayMethodItem and passed to onOptionSelected. Back press, destroy and order-id
 * queries are forwarded to the same presenter, and each is skipped while it is null.
 */
package com.base.paysdk.pay.mvp.wallets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.presenter.PayPresenter;
import app.paylist.PaymentItemAdapter;
import app.wallets.WalletsPresenter;
import app.wallets.WalletsView;

import com.base.paysdk.pay.model.NamedItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.live.darling.R;

import pay.AbstractBasePayPresenter;
import pay.AbstractRecyclerPayActivity;

/**
 * 电子钱包
 */
public class WalletsActivity extends AbstractRecyclerPayActivity implements
        WalletsView<PayPresenter>, PaymentItemAdapter.OnItemClickListener<PayMethodItem> {
    /**
     * Created in onCreate; every other method null-checks it, so a call that arrives earlier does
     * nothing and getOrderId returns null.
     */
    public PayPresenter presenter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass back handling, which clears the loading state that onCreate
        // started.
        if (this.presenter != null) {
            this.presenter.hideLoading();  // 隐藏loading
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.presenter == null) {
            this.presenter = new WalletsPresenter(this, this);
        }
        this.presenter.initFromIntent(getIntent());// 获取intent获取数据

        // presenter.onStart is called once per creation from here; the activity itself does not
        // override onStart.
        if (this.presenter != null) {
            this.presenter.onStart();
        }
        if (this.presenter != null) {
            this.presenter.showLoading();// 顯示loading
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter is held as its base type, so only the base onDestroy is relied on.
        AbstractBasePayPresenter abstractBasePayPresenter = this.presenter;
        if (abstractBasePayPresenter != null) {
            abstractBasePayPresenter.onDestroy();
        }
    }

    @Override
    public final String getOrderId() {
        if (this.presenter != null) {
            return this.presenter.getOrderId();// 获取订单号
        }
        return null;
    }

    @Override
    public final int getEmptyHint() {
        return R.string.fd;
    }

    @Override
    public final void onItemSelected(@NonNull NamedItem data) {
        if (this.presenter != null) {
            // The cast relies on the adapter delivering only PayMethodItem instances; any other
            // NamedItem throws ClassCastException.
            this.presenter.onOptionSelected((PayMethodItem) data);  // 选择支付类型
        }
    }
}

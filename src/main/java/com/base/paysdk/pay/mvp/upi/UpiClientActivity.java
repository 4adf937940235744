/*
 * Runs a list-based UPI pay screen and delegates its work to a UpiPresenter. onCreate creates the
 * presenter once, passes it the launching intent, calls its onResume and then shows loading. A
 * tapped item is cast to DrawableItem and passed to onBankSelected. Back press, destroy and
 * order-id queries are forwarded to the same presenter, and each is skipped while it is null.
 */
package com.base.paysdk.pay.mvp.upi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.presenter.PayPresenter;
import app.paylist.PaymentItemAdapter;

import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.NamedItem;
import com.live.darling.R;

import pay.AbstractBasePayPresenter;
import pay.AbstractRecyclerPayActivity;

import upi.UpiPresenter;
import upi.UpiView;

public class UpiClientActivity extends AbstractRecyclerPayActivity implements
        UpiView<PayPresenter>, PaymentItemAdapter.OnItemClickListener<DrawableItem> {
    /**
     * Created in onCreate; every other method null-checks it, so a call that arrives before
     * onCreate does nothing.
     */
    public PayPresenter presenter;

    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (this.presenter != null) {
            this.presenter.hideLoading();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.presenter == null) {
            this.presenter = new UpiPresenter(this, this);
        }
        // presenter.onResume is called here, once per creation, and not from the activity's own
        // onResume, which this class does not override.
        this.presenter.initFromIntent(getIntent());
        if (this.presenter != null) {
            this.presenter.onResume();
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
    public final void onItemSelected(@NonNull NamedItem item) {
        if (this.presenter != null) {
            // The cast relies on the adapter delivering only DrawableItem instances; any other
            // NamedItem throws ClassCastException.
            this.presenter.onBankSelected((DrawableItem) item);
        }
    }

    @Override
    public final String getOrderId() {
        // Returns null until onCreate has created the presenter.
        if (this.presenter != null) {
            return this.presenter.getOrderId();
        }
        return null;
    }

    @Override
    public final int getEmptyHint() {
        return R.string.fi;
    }
}

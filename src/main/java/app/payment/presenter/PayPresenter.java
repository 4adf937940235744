/*
 * Base type for payment-screen presenters: order id, intent setup, loading hooks, option selection
 * and start must be implemented, while bank loading, bank selection, resume and payment start
 * default to doing nothing.
 */
package app.payment.presenter;

import android.content.Intent;

import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.PayMethodItem;
import com.base.paysdk.pay.model.PaymentMethod;

import pay.AbstractBasePayPresenter;

public abstract class PayPresenter extends AbstractBasePayPresenter {
    public abstract String getOrderId();

    public abstract void initFromIntent(Intent intent);

    public void loadBankList() {
    }

    public void onBankSelected(DrawableItem info) {
    }

    public abstract void onOptionSelected(PayMethodItem info);

    public void onResume() {
    }

    public abstract void onStart();

    public void startPayment(PaymentMethod info) {
    }

    public abstract void hideLoading();

    public abstract void showLoading();
}

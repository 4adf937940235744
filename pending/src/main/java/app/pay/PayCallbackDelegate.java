package app.pay;

import app.spay.PayResultListener;

import com.dalrarel.live.wallet.viewmodel.SkuPayCallback;
import com.tallara.biz.proto.Pay;

import java.util.Map;

/**
 * Each outcome is treated as final: it detaches the listener from the manager's config and clears
 * started before forwarding. The manager is therefore already reset if the delegate throws or
 * starts another payment.
 */
public final class PayCallbackDelegate implements PayResultListener {
    public final PaymentManager manager;
    public final PayResultListener delegate;

    /**
     * The listener is kept as a PayResultListener and receives every forwarded callback.
     */
    public PayCallbackDelegate(PaymentManager m, SkuPayCallback listener) {
        this.manager = m;
        this.delegate = listener;
    }

    @Override
    public final void onPaySuccess(Pay.OrderInfo request, Map<String, String> extras) {
        this.manager.payConfig.listener = null;
        this.manager.started = false;
        this.delegate.onPaySuccess(request, extras);
    }

    @Override
    public final void onPayFail(Pay.OrderInfo request, int code, long id, String msg) {
        this.manager.payConfig.listener = null;
        this.manager.started = false;
        this.delegate.onPayFail(request, code, id, msg);
    }

    @Override
    public final void onPayCancel(Pay.OrderInfo request, Map<String, String> extras) {
        this.manager.payConfig.listener = null;
        this.manager.started = false;
        this.delegate.onPayCancel(request, extras);
    }

    @Override
    public final void onPayStatus(Pay.OrderInfo request, Pay.PayResponse status, Pay.PurchaseInfo order) {
        this.manager.payConfig.listener = null;
        this.manager.started = false;
        this.delegate.onPayStatus(request, status, order);
    }
}

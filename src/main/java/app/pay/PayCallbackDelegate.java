/*
 * Wraps a SKU payment callback so that each payment outcome first detaches the listener from
 * manager.payConfig and clears manager.started, then forwards the same arguments to the wrapped
 * callback.
 */
package app.pay;

import app.spay.PayResultListener;

import com.dalrarel.live.wallet.viewmodel.SkuPayCallback;
import com.tallara.biz.proto.Pay;

import java.util.Map;

public final class PayCallbackDelegate implements PayResultListener {
    public final PaymentManager manager;
    public final PayResultListener delegate;

    public PayCallbackDelegate(PaymentManager m, SkuPayCallback listener) {
        this.manager = m;
        this.delegate = listener;
    }

    @Override
    public final void onPending(Pay.OrderInfo request, Map<String, String> extras) {
        // Resetting before forwarding means the manager is already marked not started when the
        // callback runs, and it stays reset even if the callback throws. The other three outcomes
        // follow the same order.
        this.manager.payConfig.setListener(null);
        this.manager.started = false;
        this.delegate.onPending(request, extras);
    }

    @Override
    public final void onFail(Pay.OrderInfo request, int code, long id, String msg) {
        this.manager.payConfig.setListener(null);
        this.manager.started = false;
        this.delegate.onFail(request, code, id, msg);
    }

    @Override
    public final void onCancel(Pay.OrderInfo request, Map<String, String> extras) {
        this.manager.payConfig.setListener(null);
        this.manager.started = false;
        this.delegate.onCancel(request, extras);
    }

    @Override
    public final void onSuccess(Pay.OrderInfo request, Pay.PayResponse status, Pay.PurchaseInfo order) {
        this.manager.payConfig.setListener(null);
        this.manager.started = false;
        this.delegate.onSuccess(request, status, order);
    }
}

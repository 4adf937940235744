/*
 * z shows the loading indicator on the pay activity reached through the controller's page host. It
 * does nothing if the host or its listener is null.
 */
package pay.ui;

import com.google.android.gms.internal.fido.b1_2;

import pay.AbstractBasePayActivity;

public final class PayCloseAction extends b1_2 {
    public final PayNativeController controller;

    public PayCloseAction(PayNativeController payNativeController) {
        super();
        this.controller = payNativeController;
    }

    @Override
    public final void z() {
        PayView view = this.controller.pageHost;
        if (view != null) {
            // The cast requires the page host to be a PayFragment; another PayView implementation
            // would fail here.
            AbstractBasePayActivity listener = ((PayFragment) view).payListener;
            if (listener != null) {
                listener.showLoading();
            }
        }
    }
}

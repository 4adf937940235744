/*
 * z shows the held activity's loading indicator directly, without a null check, so the activity
 * must be non-null.
 */
package pay.ui;

import com.base.paysdk.pay.mvp.main.PayNativeActivity;
import com.google.android.gms.internal.fido.b1_2;

public final class PayRetryAction extends b1_2 {
    public final PayNativeActivity activity;

    public PayRetryAction(PayNativeActivity payNativeActivity) {
        super();
        this.activity = payNativeActivity;
    }

    @Override
    public final void z() {
        // Unlike the controller-based actions, this goes straight to the activity.
        this.activity.showLoading();
    }
}

/*
 * z shows the loading indicator on the activity held since construction; the activity must be
 * non-null.
 */
package pay.ui;

import com.base.paysdk.pay.mvp.main.PayNativeActivity;
import com.google.android.gms.internal.fido.b1_2;

public final class PaySubmitAction extends b1_2 {
    public final PayNativeActivity activity;

    public PaySubmitAction(PayNativeActivity payNativeActivity) {
        super();
        this.activity = payNativeActivity;
    }

    @Override
    public final void z() {
        // Calls the activity directly, with no controller or fragment in between.
        this.activity.showLoading();
    }
}

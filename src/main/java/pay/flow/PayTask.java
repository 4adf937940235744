/*
 * Tracks one payment attempt and reports its failure. failWith resets state to -1 and, only when a
 * pay callback and an order are both set, reports the failure through PayReportUtil, hands it to
 * the callback with the order id, and then tells the query listener.
 */
package pay.flow;

import android.app.Activity;

import app.pay.lifecycle.CallbackHolder;
import app.pay.lifecycle.PayCallback;

import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayReportUtil;

import payment.PayFlow;
import query.PayQuery;

public final class PayTask {
    public PayQuery listener;
    public Activity activity;
    public int state = -1;
    public PayFlow payCallback;
    public final PayCallback payHandler;
    public PayOrder order;
    public final SessionHandle nullListener = new SessionHandle() {};

    public PayTask(Activity activity, CallbackHolder callbackHolder) {
        this.activity = activity;
        this.payHandler = callbackHolder.callback;
    }

    public final void failWith(String msg) {
        this.state = -1;
        PayOrder order;

        // With no callback or no order, nothing is reported or notified, though state has already
        // been reset.
        if (this.payHandler != null && (order = this.order) != null) {
            IndexedLabel labelVIP = new IndexedLabel(6, msg);

            // listener may be null at this point; it is checked only before onPayFailed below.
            PayReportUtil.reportOrderFail(this.activity, order, labelVIP, PayReportUtil.PayMethod.from(listener), this.listener);

            payHandler.onPayResult(labelVIP, this.order.getOrderId());

            PayQuery listener = this.listener;
            if(listener != null) {
                listener.onPayFailed(msg);
            }
        }
    }

    /** The hook this task's pay flows report through: owner is the task. */
    public abstract class SessionHandle implements SessionHook {
        public final PayTask owner = PayTask.this;
    }
}

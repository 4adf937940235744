/*
 * Receives a payment outcome as an IndexedLabel plus the order id.
 */
package app.pay.lifecycle;

import com.base.paysdk.pay.model.IndexedLabel;

public interface PayCallback {

    void onPayResult(IndexedLabel state, String orderId);
}

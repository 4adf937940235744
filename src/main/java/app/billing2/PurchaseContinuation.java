/*
 * Suspension frame for PurchaseConsumer.consumePurchased: it saves the purchases list, resume
 * result and state label, then re-enters consumePurchased with itself on resume.
 */
package app.billing2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PurchaseContinuation extends ContinuationImpl {
    public ArrayList purchases;
    public Object result;
    public int label;
    public final PurchaseConsumer consumer;

    public PurchaseContinuation(PurchaseConsumer purchaseConsumer, Continuation<? super PurchaseContinuation> completion) {
        super((Continuation) completion);
        this.consumer = purchaseConsumer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume. The arguments are null because the saved state sits in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        PurchaseConsumer instance = PurchaseConsumer.INSTANCE;
        return this.consumer.consumePurchased(null, null, this);
    }
}

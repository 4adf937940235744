/*
 * Suspension frame for PurchaseConsumer.queryUnfinishedPurchases. It saves an object, the
 * purchases list, a ValueSink, the resume result and the state label across suspension.
 */
package app.billing2;

import java.util.List;

import app.misc.ValueSink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class QueryContinuation extends ContinuationImpl {
    public Object savedObject;
    public List purchases;
    public ValueSink sink;
    public Object result;
    public int label;
    public final PurchaseConsumer consumer;

    public QueryContinuation(PurchaseConsumer purchaseConsumer, Continuation<? super QueryContinuation> completion) {
        super((Continuation) completion);
        this.consumer = purchaseConsumer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resume. The arguments are null because the needed state is read from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.consumer.queryUnfinishedPurchases(null, null, this);
    }
}

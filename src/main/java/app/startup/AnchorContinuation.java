/*
 * Holds the saved result and step label of a suspended fetchRtmToken call, and resumes that call
 * by passing itself back in.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnchorContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit of label is set; its lower bits keep whatever value they already had.
        this.label |= Integer.MIN_VALUE;
        return RtmManager.fetchRtmToken(this);
    }

    protected AnchorContinuation(Continuation<? super String> completion) {
        super((Continuation) completion);
    }
}

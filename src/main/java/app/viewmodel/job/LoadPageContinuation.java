/*
 * Suspension state for SearchPageLoader.loadPage. invokeSuspend stores the resumed result and sets
 * the sign bit of label. It then calls loadPage again on the same source with a null first
 * argument and false, passing itself as the continuation.
 */
package app.viewmodel.job;

import com.live.darling.data.model.Page;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SearchPageLoader loader;
    public boolean isLoading;
    public Page page;
    public final SearchPageLoader<Object> source;

    public LoadPageContinuation(SearchPageLoader<Object> source, Continuation<? super LoadPageContinuation> completion) {
        super((Continuation) completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.loadPage(null, false, this);
    }
}

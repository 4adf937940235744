/*
 * Resumption point for RecommendViewModel.fetchRecommendations as a suspend call, keeping the view
 * model and the last result.
 */
package app.call.coroutine;

import com.dalrarel.live.call.viewmodel.RecommendViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendLoadContinuation extends ContinuationImpl {
    public boolean Z$0;
    public RecommendViewModel L$0;
    public int label;
    public Object result;
    public final RecommendViewModel this$0;

    public RecommendLoadContinuation(RecommendViewModel recommendViewModel, Continuation<? super RecommendLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = recommendViewModel;
    }

    /**
     * Saves the result and sets the sign bit of label to mark a resumption. It then calls
     * fetchRecommendations again with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecommendations(false, this);
    }
}

/*
 * Holds the suspended state of HomeViewModel.refreshRecommend.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.HomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeRefreshContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeRefreshContinuation(HomeViewModel viewModel, Continuation<? super HomeRefreshContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Stores the value it is resumed with and marks label by setting its sign bit. It then calls
     * refreshRecommend again, passing itself as the continuation, so the saved label and fields
     * travel back into that call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshRecommend(this);
    }
}

/*
 * Holds the suspended state of HomeViewModel.loadMoreRecommend.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.HomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeLoadMoreContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeLoadMoreContinuation(HomeViewModel viewModel, Continuation<? super HomeLoadMoreContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * On resume it keeps the incoming result and sets the sign bit of label. It then re-enters
     * loadMoreRecommend with this same object, so that call sees the label and fields stored here.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMoreRecommend(this);
    }
}

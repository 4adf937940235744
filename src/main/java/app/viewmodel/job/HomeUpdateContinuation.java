/*
 * Holds the suspended state of HomeViewModel.pullToRefresh.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.HomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeUpdateContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeUpdateContinuation(HomeViewModel viewModel, Continuation<? super HomeUpdateContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Keeps the resumed result and ORs Integer.MIN_VALUE into label. It then re-enters
     * pullToRefresh with itself, so the label and fields kept here reach that call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.pullToRefresh(this);
    }
}

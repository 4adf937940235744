/*
 * Holds the suspended state of HomeViewModel.loadBanners.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.HomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeSyncContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeSyncContinuation(HomeViewModel viewModel, Continuation<? super HomeSyncContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Resuming records the result and sets the sign bit of label. It then hands this same object
     * back to loadBanners, which receives the stored label and fields on its next run.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadBanners(this);
    }
}

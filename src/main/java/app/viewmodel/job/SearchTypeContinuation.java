/*
 * Suspension state for SearchViewModel.loadTab, with a type field next to the saved view model.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.SearchType;
import com.dalrarel.live.app.viewmodel.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchTypeContinuation extends ContinuationImpl {
    public SearchViewModel savedViewModel;
    public Object result;
    public final SearchViewModel viewModel;
    public int label;
    public SearchType type;

    public SearchTypeContinuation(SearchViewModel viewModel, Continuation<? super SearchTypeContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Keeps the resumed result and flags label with its sign bit. It then calls loadTab again with
     * a null first argument and itself as the continuation, so the label and fields held here
     * reach that call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTab(null, this);
    }
}

/*
 * Suspension state for SearchViewModel.followUser, with a user field next to the saved view model.
 */
package app.viewmodel.job;

import com.dalrarel.live.app.viewmodel.SearchViewModel;
import com.live.darling.data.model.search.SearchUser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchUserContinuation extends ContinuationImpl {
    public SearchViewModel savedViewModel;
    public Object result;
    public final SearchViewModel viewModel;
    public int label;
    public SearchUser user;

    public SearchUserContinuation(SearchViewModel viewModel, Continuation<? super SearchUserContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    /**
     * Records the resumed result and sets the top bit of label. It then re-enters followUser with
     * a null first argument, passing this object so its stored label and fields are seen there.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.followUser(null, this);
    }
}

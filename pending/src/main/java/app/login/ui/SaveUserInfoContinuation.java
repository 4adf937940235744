/*
 * Continuation used by UserInfoCreateViewModel.fetchAvatarForGender. When resumed, it stores the
 * result, marks label and calls that function again with itself.
 */
package app.login.ui;

import com.live.darling.login.info.UserInfoCreateViewModel;

public final class SaveUserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UserInfoCreateViewModel viewModel;
    public final UserInfoCreateViewModel model;
    public Object result;
    public int label;

    public SaveUserInfoContinuation(UserInfoCreateViewModel model, kotlin.coroutines.Continuation<? super SaveUserInfoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return UserInfoCreateViewModel.fetchAvatarForGender(this.model, this);
    }
}

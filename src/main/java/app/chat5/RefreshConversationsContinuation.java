/*
 * Suspension state for ChatListViewModel.loadConversations, keeping a label, the last result and a
 * saved view model reference. When resumed, invokeSuspend stores the result, sets the sign bit of
 * label and calls loadConversations on the owning view model with itself as the continuation.
 */
package app.chat5;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshConversationsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ChatListViewModel savedViewModel;
    public final ChatListViewModel viewModel;

    public RefreshConversationsContinuation(ChatListViewModel chatListViewModel, Continuation<? super RefreshConversationsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = chatListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadConversations(this);
    }
}

/*
 * Base for chat conversation sources: subclasses supply the two suspending loaders, and three
 * state flows carry the current list, a loading flag and the has-more flag to observers.
 */
package app.chat5;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.live.darling.libs.chat.viewmodel.ConversationInfo;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class ConversationListSource {
    public final MutableStateFlow<List<ConversationInfo>> conversations;
    public final MutableStateFlow<Boolean> isLoading;
    /** Whether the last page was full, so more may follow (set by the paging sources). */
    public final MutableStateFlow<Boolean> hasMore;

    public ConversationListSource() {
        this.conversations = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow((List<ConversationInfo>) (List) EmptyList.INSTANCE);
        // isLoading starts true, so observers see a loading state until something sets it false;
        // the list starts empty and hasMore false.
        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.hasMore = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public abstract Object loadConversations(Continuation<? super List<ConversationInfo>> continuation);

    public abstract Object loadLocalConversations(Continuation<? super List<ConversationInfo>> continuation);
}

package app.chat5;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.live.darling.libs.chat.viewmodel.ConversationInfo;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Shared state for conversation sources; subclasses supply remote and local loading.
 */
public abstract class ConversationListSource {
    public final MutableStateFlow conversations;
    public final MutableStateFlow isLoading;

    public ConversationListSource() {
        // Starts empty, so observers never see a null list.
        this.conversations = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // Starts true, so the source reads as loading before any load has run.
        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
    }

    public abstract Object loadConversations(Continuation<? super List<ConversationInfo>> continuation);

    public abstract Object loadLocalConversations(Continuation<? super List<ConversationInfo>> continuation);
}

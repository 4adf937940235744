/*
 * Suspension state for ChatConversationSource.loadConversationPage, keeping a label, the resumed
 * result, an int and a source reference. When resumed, invokeSuspend stores the result, sets the
 * top bit of label and re-enters loadConversationPage on the owner, passing itself.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLocalConversationsContinuation extends ContinuationImpl {
    public int label;
    public final ChatConversationSource owner;
    public Object result;
    public int savedInt;
    public ChatConversationSource source;

    public LoadLocalConversationsContinuation(ChatConversationSource chatConversationSource, Continuation<? super LoadLocalConversationsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = chatConversationSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConversationPage(0, 0L, this);
    }
}

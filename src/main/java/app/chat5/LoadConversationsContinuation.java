/*
 * Holds the suspended state of ConversationListLoader.loadConversationPage: a label, the last
 * result and two saved values. On resume, invokeSuspend records the result, sets the sign bit of
 * label and calls loadConversationPage again with itself as the continuation.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConversationsContinuation extends ContinuationImpl {
    public int label;
    public final ConversationListLoader owner;
    public Object result;
    public int savedInt;
    public ConversationListLoader source;

    public LoadConversationsContinuation(ConversationListLoader conversationListLoader, Continuation<? super LoadConversationsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = conversationListLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConversationPage(0, 0L, this);
    }
}

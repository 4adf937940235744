/*
 * Loads an older page of chat history for the current conversation unless a load is already under
 * way. When loadingState is true it only clears hasMoreState. Otherwise it sets hasMoreState,
 * anchors on the last message in messagesState and asks the Rong IM client for history, with the
 * outcome handed to callbacks built around the view model. The body never suspends and returns
 * Unit.
 */
package app.chat3;

import com.live.darling.libs.chat.chatting.viewmodel.ChatMessageViewModel;
import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessage;

import app.logging.AppLogger;
import app.im.mapping.RongConversationTypeMapper;
import app.rongcloud.LocalHistoryCallback;
import app.rongcloud.RongCloudMessageImpl;
import app.rongcloud.RongImClient;
import im.ImManagerComponent;

import io.rong.imlib.RongIMClient;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadMoreMessagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessageViewModel viewModel;

    public LoadMoreMessagesContinuation(ChatMessageViewModel model, Continuation<? super LoadMoreMessagesContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMoreMessagesContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadMoreMessagesContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletonsCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatMessageViewModel model = this.viewModel;
        Object loadingValue = model.loadingState.getValue();
        AppLogger.instance.info("ChatViewModel", "loadMore " + loadingValue);
        // Unboxing throws NullPointerException if loadingState holds null.
        if ((Boolean) model.loadingState.getValue()) {
            model.hasMoreState.setValue(Boolean.FALSE);
        } else {
            model.hasMoreState.setValue(Boolean.TRUE);
            ImManagerComponent im = model.getSource();
            String str = model.getTargetId();
            ConversationType type = model.getConversationType();
            // The last entry of the current list is the anchor for the history request.
            IMMessage messageI = (IMMessage) kotlin.collections.CollectionsKt.lastOrNull((List) model.messagesState.getValue());
            // The source must be a RongImClient; any other ImManagerComponent fails here with
            // ClassCastException.
            RongImClient messageManager = (RongImClient) im;
            // An empty list gives -1 as the anchor id.
            int oldestId = messageI != null ? messageI.getMessageId() : -1;
            // These two handlers and the message manager go into the LocalHistoryCallback passed
            // to getHistoryMessages, which receives the outcome of the request.
            ChatHistoryMergeHandler localHistoryCallback = new ChatHistoryMergeHandler(model);
            SendErrorHandler sendErrorHandler = new SendErrorHandler(model);
            RongCloudMessageImpl messageImpl = messageManager.messageManager;
            // load up to 20 older messages before the given message id
            RongIMClient.getInstance().getHistoryMessages(RongConversationTypeMapper.toRongConversationType(type), str, oldestId, 20,
                    (RongIMClient.ResultCallback) new LocalHistoryCallback(messageImpl, localHistoryCallback, sendErrorHandler));
        }
        return kotlin.Unit.INSTANCE;
    }
}

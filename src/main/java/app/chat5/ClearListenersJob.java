/*
 * Suspending block that detaches a ChatListViewModel's four handlers from the RongImClient held in
 * its contextProvider. It never suspends: invokeSuspend does every removal in one pass and returns
 * Unit. Each removal is keyed by the handler object the view model returns at that moment, so only
 * those exact instances are detached.
 */
package app.chat5;

import kotlinx.coroutines.CoroutineScope;
import app.rongcloud.RongCloudMessageImpl;
import app.rongcloud.RongImClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.live.darling.libs.chat.viewmodel.ChatListViewModel;

import kotlin.jvm.functions.Function2;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


public final class ClearListenersJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatListViewModel viewModel;

    public ClearListenersJob(ChatListViewModel chatListViewModel, Continuation<? super ClearListenersJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = chatListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the view model reference into a fresh instance bound to the new
        // continuation.
        return new ClearListenersJob(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ClearListenersJob clearListenersJob = (ClearListenersJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the fresh copy directly with Unit as its input and returns Unit, discarding
        // whatever invokeSuspend returns.
        clearListenersJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; a plain Unit passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        ChatListViewModel chatListViewModel = this.viewModel;
        RongImClient rongImClient = chatListViewModel.contextProvider;
        OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = (OnReceiveMessageWrapperListener) rongImClient.messageManager.getListenerMap().remove(chatListViewModel.getEventHandler());
        // The wrapper comes out of the listener map keyed by the event handler. It is null when
        // nothing is mapped for that key, and then there is nothing to unregister from
        // RongCoreClient.
        if (onReceiveMessageWrapperListener != null) {
            RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
        }
        RongCloudMessageImpl rongCloudMessageImpl = rongImClient.messageManager;
        rongCloudMessageImpl.removeSendListener(chatListViewModel.getActionHandler());
        rongCloudMessageImpl.removePendingListener(chatListViewModel.getConversationMerger());
        rongImClient.conversationManager.listeners.remove(chatListViewModel.getSessionTracker());
        return Unit.INSTANCE;
    }
}

/*
 * Suspend lambda that wires an IM manager to the listeners and settings supplied by a
 * BaseImManager in one pass. invoke makes a fresh copy through create for the given continuation
 * and runs invokeSuspend. That body resets the manager and registers the connection status
 * listeners. It then registers the message, send and conversation listener groups, and last passes
 * four single settings objects. Each stage is logged under the tag AbsImManager.
 */
package im;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.logging.AppLogger;

import app.im.listener.ConversationReadListener;
import app.im.listener.MessageListener;
import app.im.listener.MessageSendListener;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitImModulesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImManagerComponent<ImModuleBase> imManager;

    public final BaseImManager<ImModuleBase> imModules;

    public InitImModulesJob(
            ImManagerComponent<ImModuleBase> imManager,
            BaseImManager<ImModuleBase> imModules,
            Continuation<? super InitImModulesJob> continuation
    ) {
        // Arity 2 matches the Function2 shape, which takes a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.imManager = imManager;
        this.imModules = imModules;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own object bound to the new continuation, sharing the same manager and
        // module references.
        return (Continuation<Unit>) (Continuation) new InitImModulesJob(imManager, imModules, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InitImModulesJob) (Object) create(
                (CoroutineScope) obj, (Continuation) continuation)
        )
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when the resume value is a failure result, so a failed start never reaches
        // onReset.
        kotlin.ResultKt.throwOnFailure(it);

        AppLogger.instance.info("AbsImManager", "[IO] start initMessageModule");

        // onReset is called before any listener is added, so every registration in this pass comes
        // after it.
        imManager.onReset();

        AppLogger.instance.info("AbsImManager", "[IO] start addConnectionStatusListener");

        BaseImManager<ImModuleBase> imModules = this.imModules;

        // The status emitter is wrapped in a one-element list and appended after the module's own
        // listeners, so it is registered last. Listeners [a, b] become [a, b, emitter].
        Collection collection = (Collection) Collections.singletonList(
                imModules.getStatusEmitter()
        );

        ArrayList<ConnectionStatusListener> connectionStateListeners = (ArrayList<ConnectionStatusListener>)
                kotlin.collections.CollectionsKt.plus((Iterable) imModules.getListeners(), collection);

        ImManagerComponent<ImModuleBase> imManager = this.imManager;

        for (ConnectionStatusListener listener : connectionStateListeners) {
            imManager.addConnectionStatusListener(listener);
        }

        AppLogger.instance.info("AbsImManager", "[IO] start addOnReceiveMessageListener");

        for (MessageListener value : imModules.getMessageTypes()) {
            imManager.onTyping(value);
        }

        AppLogger.instance.info("AbsImManager", "[IO] start addOnSentMessageListener");

        // Each element is cast to MessageSendListener as it is read, so an element of another type
        // throws ClassCastException at that point.
        Iterator iterator = imModules.getMessageFlow().iterator();

        while (iterator.hasNext()) {
            imManager.onReadReceipt((MessageSendListener) iterator.next());
        }

        AppLogger.instance.info("AbsImManager", "[IO] start registerConversationUpdater");

        iterator = imModules.getUserState().iterator();
        while (iterator.hasNext()) {
            imManager.addListener((ConversationReadListener) iterator.next());
        }

        AppLogger.instance.info("AbsImManager", "[IO] start init last components");

        // These four settings objects are each passed once, whole, after every listener group has
        // been registered.
        imManager.onConversationChanged(imModules.getLifecycleState());
        imManager.onMessageRecalled(imModules.getConnectParams());
        imManager.onMessageSent(imModules.getOptions());
        imManager.registerListener(imModules.getPushConfig());

        AppLogger.instance.info("AbsImManager", "[IO] end init last components");

        // This body has no suspension point and always returns kotlin.Unit.INSTANCE directly.
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body run when an RTM rejoin fails: it logs the failure cause under the session's tag
 * and exits the current room as a join failure. It never suspends, so invoke completes in one
 * pass.
 */
package app.live.room2;

import app.logging.AppLogger;
import app.room.RoomManager;
import app.rtmapi.RtmResult;
import com.live.darling.data.model.localmodel.live.RoomLevelType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RtmRejoinFailJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Failure result, added to the log line through string concatenation.
     */
    public final RtmResult cause;


    public final ChatLifeListenerImpl session;

    public RtmRejoinFailJob(ChatLifeListenerImpl chatSession, RtmResult rtmFailCause, kotlin.coroutines.Continuation<? super RtmRejoinFailJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.session = chatSession;
        this.cause = rtmFailCause;
    }

    /**
     * Copies the session and cause into a fresh instance for each start.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RtmRejoinFailJob(this.session, this.cause, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RtmRejoinFailJob) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows before the room is exited.
        kotlin.ResultKt.throwOnFailure(result);
        AppLogger.instance.log(this.session.TAG, "rtm rejoin fail " + this.cause);
        // Leaves whatever room RoomManager currently holds, not one chosen by id.
        RoomManager.getInstance().exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL);
        return kotlin.Unit.INSTANCE;
    }
}

package app.live.room2;

import app.logging.AppLogger;
import app.room.RoomManager;
import app.rtm.RtmFailCause;
import com.live.darling.data.model.localmodel.live.RoomLevelType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Handles a failed RTM rejoin: logs the cause, then exits the room as a join failure, with no
 * suspension point in between.
 */
public final class RtmRejoinFailJob extends y10.i_2 implements g20.p_2 {

    public final RtmFailCause cause;


    public final ChatLifeListenerImpl session;

    public RtmRejoinFailJob(ChatLifeListenerImpl chatSession, RtmFailCause rtmFailCause, w10.d_2<? super RtmRejoinFailJob> continuation) {
        super(2, (w10.d_2) continuation);
        this.session = chatSession;
        this.cause = rtmFailCause;
    }

    @Override
    public final w10.d_2<t10.n_2> create(Object value, w10.d_2<?> continuation) {
        // Each run gets a fresh instance that carries the same session and cause.
        return (w10.d_2<t10.n_2>) (w10.d_2) new RtmRejoinFailJob(this.session, this.cause, (w10.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RtmRejoinFailJob) (Object) create((r20.e0_2) scope, (w10.d_2) continuation)).invokeSuspend(t10.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(result);
        AppLogger.instance.log(this.session.TAG, "rtm rejoin fail " + this.cause);
        // A failed rejoin ends the room; nothing here retries the join.
        RoomManager.getInstance().exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL);
        return t10.n_2.a;
    }
}

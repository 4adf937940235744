/*
 * Runs as a one-shot coroutine body after an RTC rejoin. It looks up the room manager's current
 * session, and if that session still shows this roomId and no leave is under way, it registers a
 * status listener on the session's RTC engine. A failure code is logged and exits the room as a
 * join failure, while a status message only logs success. The body never suspends, so it returns
 * Unit on its first run.
 */
package app.live.room2;

import app.logging.AppLogger;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.ResourceHolder;
import app.room3.RoomDataProvider;
import app.rtc2.RtcManager;
import app.rtc2.StatusListener;
import app.viewmodel.ViewModelHost;
import com.live.darling.data.model.localmodel.live.RoomLevelType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RtcRejoinJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    /**
     * Room the rejoin was for; it is compared with the current session's room before any listener
     * is registered.
     */
    public final long roomId;


    /**
     * Supplies the log tag used by the listener.
     */
    public final ChatLifeListenerImpl session;

    public RtcRejoinJob(long roomId, ChatLifeListenerImpl chatSession, kotlin.coroutines.Continuation<? super RtcRejoinJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.roomId = roomId;
        this.session = chatSession;
    }

    /**
     * Builds a fresh instance carrying the same roomId and session, as the coroutine machinery
     * needs for each start.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RtcRejoinJob(this.roomId, this.session, (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Creates a new instance for the given scope and runs its body at once, with Unit as the
     * result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RtcRejoinJob) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        RoomSession roomSession = RoomManager.getInstance().getCurrentSession();
        // A missing link anywhere in the session, view model host and room data provider chain
        // leaves currentRoomId null, which skips registration.
        ViewModelHost members = roomSession instanceof ViewModelHost ? (ViewModelHost) roomSession : null;
        RoomDataProvider roomDataProvider = members != null ? members.getRoomInfoViewModel() : null;
        Long currentRoomId = roomDataProvider != null ? roomDataProvider.getRoomId() : null;
        // Only re-register the RTC callbacks while the rejoined room is still the active one.
        if (!RoomManager.getInstance().isRoomLeaving() && currentRoomId != null && currentRoomId.longValue() == this.roomId) {
            // The session is fetched again here; if it is no longer a ViewModelHost, nothing is
            // registered.
            RoomSession roomSession2 = RoomManager.getInstance().getCurrentSession();
            ViewModelHost members2 = roomSession2 instanceof ViewModelHost ? (ViewModelHost) roomSession2 : null;
            if (members2 != null) {
                ResourceHolder resourceHolder = members2.getResourceHolder();
                if (resourceHolder != null) {
                    StatusListener listener = new StatusListener() {

                        @Override
                        public final void onStatusCode(int code) {
                            AppLogger.instance.warn(session.TAG, "rejoin rtc fail " + code);
                            RoomManager.getInstance().exitRoom(true, RoomLevelType.JOIN_ROOM_FAIL);
                        }

                        @Override
                        public final void onStatusMessage(int code, String message) {
                            AppLogger.instance.warn(session.TAG, "rejoin rtc succ");
                        }
                    };
                    // A null engine leaves the listener unregistered, and the job finishes
                    // quietly.
                    RtcManager rtcEngine2 = resourceHolder.getResource();
                    if (rtcEngine2 != null) {
                        rtcEngine2.registerEventHandler(listener);
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}

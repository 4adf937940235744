/*
 * Coroutine body that enters the room with the given id, with the room-list create-button source.
 * It then builds and sends one "my_room_create" tracking event. create and invoke build a fresh
 * instance per start that carries over only $roomId.
 */
package app.room.ui4;

import app.logging.AppLogger;
import app.misc2.EventTracker;

// Reports the "create room" click from the room list.
public final class RoomCreateStatReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $roomId;

    public RoomCreateStatReporter(long roomId, kotlin.coroutines.Continuation<? super RoomCreateStatReporter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$roomId = roomId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The room is entered before the stat is built, so if enterRoom throws, no event is sent.
        androidx.compose.material.v1_2.enterRoom(this.$roomId, "room_list_create_button");
        EventTracker event = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil", "action:my_room_create", "my_room_create");
        // Priority is set to 0 before send, and each run sends exactly one event.
        event.priority = 0;
        event.send();
        return kotlin.Unit.INSTANCE;
    }

    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomCreateStatReporter(this.$roomId, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RoomCreateStatReporter) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}

package app.room.ui4;

import app.logging.AppLogger;
import app.stats.StatEvent;

// Reports the "create room" click from the room list.
public final class RoomCreateStatReporter extends y10.i_2 implements g20.p_2 {
    /**
     * Only the room id is captured, and create copies it into each new instance.
     */
    public final long $roomId;

    public RoomCreateStatReporter(long roomId, w10.d_2<? super RoomCreateStatReporter> continuation) {
        super(2, (w10.d_2) continuation);
        this.$roomId = roomId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Two reports go out in order. The first carries the room id and the
        // "room_list_create_button" label. The second is a stat event whose code is set to 0
        // before it is sent.
        a0.c_2.i0(obj);
        androidx.compose.material.v1_2.s2(this.$roomId, "room_list_create_button");
        StatEvent event = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil", "action:my_room_create", "my_room_create");
        event.code = 0;
        event.send();
        return t10.n_2.a;
    }

    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        return (w10.d_2<t10.n_2>) (w10.d_2) new RoomCreateStatReporter(this.$roomId, (w10.d_2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RoomCreateStatReporter) (Object) create(obj, (w10.d_2) obj2)).invokeSuspend(t10.n_2.a);
    }
}

package app.live.room2;

import androidx.lifecycle.Lifecycle;

public final class LivePagedLoader {


    public final Lifecycle lifecycle;

    public long pollIntervalSeconds;

    public final long roomId;


    public final t10.l_2 flow;

    public LivePagedLoader(androidx.lifecycle.Lifecycle lifecycleOwner, long roomId) {
        this.lifecycle = lifecycleOwner;
        this.roomId = roomId;
        this.flow = new t10.l_2<>(ServiceProvider.INSTANCE);
        this.pollIntervalSeconds = 30;
        // Started last, after roomId, flow and the 30 second interval are set, because it receives
        // this.
        r20.f_2.c(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), null, null, new ApproveApplyEnterSeatRsp(this, null), 3);
    }
}

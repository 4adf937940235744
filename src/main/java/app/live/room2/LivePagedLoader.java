/*
 * Holds a room id, a lazily resolved service and a poll interval, and on construction starts a
 * JoinRoomTask in the lifecycle's coroutine scope, which cancels the task when the lifecycle is
 * destroyed.
 */
package app.live.room2;

import androidx.lifecycle.Lifecycle;

public final class LivePagedLoader {


    public final Lifecycle lifecycle;

    public long pollIntervalSeconds;

    public final long roomId;


    public final kotlin.Lazy flow;

    public LivePagedLoader(androidx.lifecycle.Lifecycle lifecycleOwner, long roomId) {
        this.lifecycle = lifecycleOwner;
        this.roomId = roomId;
        this.flow = kotlin.LazyKt.lazy(ServiceProvider.INSTANCE);
        this.pollIntervalSeconds = 30;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new JoinRoomTask(this).run(c));
    }
}

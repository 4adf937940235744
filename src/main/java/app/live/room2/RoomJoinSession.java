/*
 * Extends the chat session listener with its own host type and one more room subscription, for the
 * game countdown.
 */
package app.live.room2;

import app.pagecache.RoomPushChannels;
import app.room3.ListenerHub;
import app.viewmodel.ExtendedViewModelHost;

public final class RoomJoinSession extends ChatLifeListenerImpl {
    @Override
    public final ListenerHub createHost(long roomId) {
        // The base host is created for its side effects, but its return value is dropped in favour
        // of an ExtendedViewModelHost.
        super.createHost(roomId);
        return new ExtendedViewModelHost();
    }

    @Override
    public final void observeRoom(androidx.lifecycle.Lifecycle lifecycleOwner, long roomId) {
        super.observeRoom(lifecycleOwner, roomId);
        kotlinx.coroutines.flow.Flow countDownFlow = RoomPushChannels.INSTANCE.getGameCountDown().forRoom(roomId);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new GameCountDownWatcher(countDownFlow).watch(c));
    }
}

/*
 * Replaces the inherited injection step. injectOnce now injects through RoomActivityInjector,
 * guarded by its own injected2 flag, and the constructor registers a RoomActivityCallback that
 * calls it once the context is available.
 */
package app.live.room3;

import com.dalrarel.feature.live.chat.ui.ChatRoomActivity;

public abstract class RoomActivityBase extends ChatRoomActivity {
    public boolean injected2 = false;

    @Override
    public final void injectOnce() {
        if (!injected2) {
            injected2 = true;
            ((RoomActivityInjector) generatedComponent()).injectRoomActivity();
        }
    }

    public RoomActivityBase() {
        addOnContextAvailableListener(new RoomActivityCallback((RoomActivity) this));
    }
}

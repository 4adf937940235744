/*
 * Forwards the context-available event to the activity's injectOnce, so any override in a subclass
 * decides what gets injected.
 */
package app.live.room3;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChatRoomActivityCallback implements OnContextAvailableListener {

    public final ChatRoomActivityBase activity;

    public ChatRoomActivityCallback(ChatRoomActivityBase chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}

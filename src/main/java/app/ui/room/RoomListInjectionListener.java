/*
 * Runs the one-time ready step for a RoomListActivityBase once its context becomes available.
 */
package app.ui.room;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalrarel.live.app.ui.room.RoomListActivity;

public final class RoomListInjectionListener implements OnContextAvailableListener {
    public final RoomListActivityBase owner;

    public RoomListInjectionListener(RoomListActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RoomListActivityBase base = this.owner;
        // Setting the flag first makes repeated context events no-ops.
        if (!base.injected) {
            base.injected = true;
            // The component must implement RoomListCallback, and the owner must be a
            // RoomListActivity, or a cast fails.
            RoomListCallback callback = (RoomListCallback) base.generatedComponent();
            RoomListActivity activity = (RoomListActivity) base;
            callback.onRoomListReady();
        }
    }
}

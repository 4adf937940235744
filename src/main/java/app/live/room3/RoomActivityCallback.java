/*
 * Calls the activity's injectOnce when its context becomes available; the constructor accepts only
 * a RoomActivity but stores it as a RoomActivityBase.
 */
package app.live.room3;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class RoomActivityCallback implements OnContextAvailableListener {
    public final RoomActivityBase activity;

    public RoomActivityCallback(RoomActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.activity.injectOnce();
    }
}

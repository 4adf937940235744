package app.live.room3;

import app.callback.ActionCallback;

/**
 * Context-available hook that triggers RoomActivityBase's injection.
 */
public final class RoomActivityCallback implements ActionCallback {
    public final RoomActivityBase activity;

    public RoomActivityCallback(RoomActivity roomActivity) {
        this.activity = roomActivity;
    }

    @Override
    public void run() {
        this.activity.injectOnce();
    }
}

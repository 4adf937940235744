package app.live.room3;

import app.callback.ActionCallback;

/**
 * Registered as a context-available listener, so injection runs before the activity's onCreate.
 */
public final class ChatRoomActivityCallback implements ActionCallback {

    public final ChatRoomActivityBase activity;

    public ChatRoomActivityCallback(ChatRoomActivityBase chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        this.activity.injectOnce();
    }
}

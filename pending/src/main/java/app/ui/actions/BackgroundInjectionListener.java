package app.ui.actions;

import app.callback.ActionCallback;

import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity;

public final class BackgroundInjectionListener implements ActionCallback {
    public final BackgroundActivityBase owner;

    public BackgroundInjectionListener(BackgroundActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable() {
        BackgroundActivityBase backgroundActivityBase = this.owner;
        // The flag makes the callback run once even if availability is signalled again. The
        // component must implement BackgroundCallback, and the owner must be a BackgroundActivity.
        if (!backgroundActivityBase.injected) {
            backgroundActivityBase.injected = true;
            BackgroundCallback callback = (BackgroundCallback) backgroundActivityBase.getComponent();
            BackgroundActivity activity = (BackgroundActivity) backgroundActivityBase;
            callback.onBackgroundReady();
        }
    }
}

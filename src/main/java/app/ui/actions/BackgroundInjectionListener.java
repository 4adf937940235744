/*
 * Runs the one-time ready step for a BackgroundActivityBase once its context becomes available.
 */
package app.ui.actions;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity;

public final class BackgroundInjectionListener implements OnContextAvailableListener {
    public final BackgroundActivityBase owner;

    public BackgroundInjectionListener(BackgroundActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BackgroundActivityBase backgroundActivityBase = this.owner;
        // The flag is set before the callback, so any later context-available event does nothing.
        if (!backgroundActivityBase.injected) {
            backgroundActivityBase.injected = true;
            // The generated component must implement BackgroundCallback. The owner must also be a
            // BackgroundActivity, or the cast throws ClassCastException.
            BackgroundCallback callback = (BackgroundCallback) backgroundActivityBase.generatedComponent();
            BackgroundActivity activity = (BackgroundActivity) backgroundActivityBase;
            callback.onBackgroundReady();
        }
    }
}

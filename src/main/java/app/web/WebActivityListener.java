/*
 * Runs HiltWebActivity's member injection when its context becomes available, and uses the
 * activity's injected flag so a second call does nothing.
 */
package app.web;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebActivityListener implements OnContextAvailableListener {
    public final HiltWebActivity activity;

    public WebActivityListener(HiltWebActivity hiltWebActivity) {
        this.activity = hiltWebActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The component must implement WebActivityInjector, or the cast below throws
        // ClassCastException.
        HiltWebActivity hiltWebActivity = this.activity;
        // Members are injected only once.
        if (!hiltWebActivity.injected) {
            hiltWebActivity.injected = true;
            ((WebActivityInjector) hiltWebActivity.generatedComponent()).injectActivity();
        }
    }
}

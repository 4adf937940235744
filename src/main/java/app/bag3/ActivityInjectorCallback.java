/*
 * Performs the one-time injection for a BagBaseActivity when its context becomes available,
 * getting the injector from the activity's generatedComponent().
 */
package app.bag3;

import com.dalrarel.live.app.ui.bag.BagActivity;

public final class ActivityInjectorCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BagBaseActivity activity;

    public ActivityInjectorCallback(BagBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context){
        final BagBaseActivity activity = this.activity;
        // The flag is set before injecting, so any later context-available callback on the same
        // activity skips injection entirely.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // Fails fast if the host is not the expected activity type.
            BagActivity bagActivity = (BagActivity) activity;
            injector.injectActivity2();
        }
    }
}

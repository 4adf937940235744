/*
 * Context-available callback registered by InjectableBindingActivity's constructor that injects
 * the activity into its Hilt component. The injected flag makes repeat deliveries return early;
 * otherwise it sets the flag, casts the component to ActivityInjector and calls inject3.
 */
package app.home;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dalrarel.live.app.ui.MainActivity;

public final class ActivityInjectCallback implements OnContextAvailableListener {
    public final InjectableBindingActivity host;

    public ActivityInjectCallback(InjectableBindingActivity injectableBindingActivity) {
        this.host = injectableBindingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBindingActivity injectableBindingActivity = this.host;
        if (injectableBindingActivity.injected) {
            return;
        }
        // Set before injecting so a second context-available event does nothing.
        injectableBindingActivity.injected = true;
        ActivityInjector injector = (ActivityInjector) injectableBindingActivity.generatedComponent();
        // The host must be the MainActivity the component injects into
        MainActivity activity = (MainActivity) injectableBindingActivity;
        injector.inject3();
    }
}

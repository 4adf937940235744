/*
 * Runs injection at most once per activity, when its context becomes available. The injected flag
 * is set before the component is fetched, so a second callback on the same activity does nothing.
 * The activity's generated component has to implement ComponentInjector, or the cast throws.
 */
package app.inject2;

import com.dalrarel.live.app.ui.search.SearchActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableActivity activity = this.activity;

        if (!activity.injected) {
            activity.injected = true;
            final ComponentInjector injector = (ComponentInjector) activity.generatedComponent();
            // only a SearchActivity is expected here
            final SearchActivity searchActivity = (SearchActivity) activity;
            injector.inject();
        }
    }
}

/*
 * Runs the one-time injection of a HiltBaseActivity when its context becomes available, guarded by
 * the activity's injected flag.
 */
package app.relation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.dalrarel.live.app.ui.relation.RelationActivity;
import app.inject2.ComponentInjector;

public final class ActivityInjectListener implements OnContextAvailableListener
{
    public final HiltBaseActivity activity;
    
    public ActivityInjectListener(final HiltBaseActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onContextAvailable(Context context) {
        final HiltBaseActivity activity = this.activity;
        // The flag is set before inject() runs, so any later context callback skips injection; the
        // RelationActivity cast throws for any other activity type.
        if (!activity.injected) {
            activity.injected = true;
            final ComponentInjector injector = (ComponentInjector) activity.generatedComponent();
            final RelationActivity relationActivity = (RelationActivity) activity;
            injector.inject();
        }
    }
}

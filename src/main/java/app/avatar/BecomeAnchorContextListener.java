/*
 * Injects a HiltBecomeAnchorActivity exactly once when its context becomes available. The activity
 * registers this listener in its constructor, and the two share the activity's injected flag.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.BecomeAnchorActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BecomeAnchorContextListener implements OnContextAvailableListener {

    public final HiltBecomeAnchorActivity activity;

    public BecomeAnchorContextListener(HiltBecomeAnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            BecomeAnchorEntryPoint entryPoint = (BecomeAnchorEntryPoint) activity.generatedComponent();
            // The activity must be a BecomeAnchorActivity; any other subclass throws
            // ClassCastException before injection.
            BecomeAnchorActivity target = (BecomeAnchorActivity) activity;
            entryPoint.injectBecomeAnchor();
        }
    }

}

/*
 * Injects a HiltSettingsActivity once its context becomes available. The activity registers this
 * listener in its constructor, and the activity's injected flag guards against a second run.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.SettingsActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsActivityContextListener implements OnContextAvailableListener {

    public final HiltSettingsActivity activity;

    public SettingsActivityContextListener(HiltSettingsActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the component is fetched, so a callback that arrives during
            // injection also skips.
            activity.injected = true;
            SettingsEntryPoint entryPoint = (SettingsEntryPoint) activity.generatedComponent();
            // Only a SettingsActivity passes this cast; any other subclass throws
            // ClassCastException.
            SettingsActivity target = (SettingsActivity) activity;
            entryPoint.injectSettings();
        }
    }

}

/*
 * Runs injection for a HiltUserProfileActivity the first time its context becomes available. The
 * activity adds this listener in its constructor, and the activity's injected flag makes later
 * callbacks no-ops.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.UserProfileActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class UserProfileContextListener implements OnContextAvailableListener {

    public final HiltUserProfileActivity activity;

    public UserProfileContextListener(HiltUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            UserProfileEntryPoint entryPoint = (UserProfileEntryPoint) activity.generatedComponent();
            // The activity must be a UserProfileActivity; any other subclass throws
            // ClassCastException before injection.
            UserProfileActivity target = (UserProfileActivity) activity;
            entryPoint.injectUserProfile();
        }
    }

}

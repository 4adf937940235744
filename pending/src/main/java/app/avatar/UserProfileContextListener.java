package app.avatar;

import com.dalrarel.live.app.ui.me.UserProfileActivity;
import callbacks.ActionCallback;

public final class UserProfileContextListener implements ActionCallback {

    public final HiltUserProfileActivity activity;

    public UserProfileContextListener(HiltUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        if (!activity.injected) {
            // Set before injecting so a repeated callback cannot inject twice.
            activity.injected = true;
            UserProfileEntryPoint entryPoint = (UserProfileEntryPoint) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a UserProfileActivity.
            UserProfileActivity target = (UserProfileActivity) activity;
            entryPoint.injectUserProfile();
        }
    }

}

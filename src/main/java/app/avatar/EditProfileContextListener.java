/*
 * Injects a HiltEditProfileActivity when its context first becomes available. The activity
 * registers this listener from its constructor, and the flag stored on the activity keeps
 * injection to a single run.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.EditProfileActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditProfileContextListener implements OnContextAvailableListener {

    public final HiltEditProfileActivity activity;

    public EditProfileContextListener(HiltEditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            EditProfileEntryPoint entryPoint = (EditProfileEntryPoint) activity.generatedComponent();
            // The activity must be an EditProfileActivity; any other subclass throws
            // ClassCastException here.
            EditProfileActivity target = (EditProfileActivity) activity;
            entryPoint.injectEditProfile();
        }
    }

}

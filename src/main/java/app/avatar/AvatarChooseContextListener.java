/*
 * Performs the one-time injection for a HiltAvatarChooseActivity once its context is available.
 * The activity's constructor registers this listener, and the activity's injected flag stops any
 * later callback from injecting again.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.AvatarChooseActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AvatarChooseContextListener implements OnContextAvailableListener {

    public final HiltAvatarChooseActivity activity;

    public AvatarChooseContextListener(HiltAvatarChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            AvatarChooseEntryPoint entryPoint = (AvatarChooseEntryPoint) activity.generatedComponent();
            // The activity must be an AvatarChooseActivity; any other subclass throws
            // ClassCastException here.
            AvatarChooseActivity target = (AvatarChooseActivity) activity;
            entryPoint.injectAvatarChoose();
        }
    }

}

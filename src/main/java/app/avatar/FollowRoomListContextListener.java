/*
 * Injects a HiltFollowRoomListActivity once its context is available. The activity registers this
 * listener when constructed, and the injected flag on the activity prevents a second injection.
 */
package app.avatar;

import com.dalrarel.live.app.ui.me.FollowRoomListActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class FollowRoomListContextListener implements OnContextAvailableListener {

    public final HiltFollowRoomListActivity activity;

    public FollowRoomListContextListener(HiltFollowRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component is fetched, so any callback that arrives during
        // injection also skips.
        if (!activity.injected) {
            activity.injected = true;
            FollowRoomListEntryPoint entryPoint = (FollowRoomListEntryPoint) activity.generatedComponent();
            entryPoint.injectFollowRoomList();
        }
    }

}

/*
 * BaseFeatureService holding an OnlineStatus. Like RoomUserState and ToggleState, it passes 0 to
 * its superclass constructor.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.OnlineStatus;

public final class OnlineStatusState extends BaseFeatureService {
    public final OnlineStatus status;

    public OnlineStatusState(OnlineStatus status) {
        super(0);
        this.status = status;
    }
}

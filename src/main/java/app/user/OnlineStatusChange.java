/*
 * Immutable holder for one OnlineStatus value, typed as a BaseFeatureService.
 */
package app.user;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.OnlineStatus;

public final class OnlineStatusChange extends BaseFeatureService {

    public final OnlineStatus status;

    public OnlineStatusChange(OnlineStatus onlineStatus) {
        this.status = onlineStatus;
    }
}

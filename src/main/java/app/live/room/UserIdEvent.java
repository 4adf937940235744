/*
 * Feature-service event that carries one user id as a long.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class UserIdEvent extends BaseFeatureService {

    public final long userId;

    public UserIdEvent(long userId) {
        this.userId = userId;
    }
}

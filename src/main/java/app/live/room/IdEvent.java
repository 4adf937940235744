/*
 * Feature-service event that carries one long id.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class IdEvent extends BaseFeatureService {

    public final long id;

    public IdEvent(long id) {
        this.id = id;
    }
}

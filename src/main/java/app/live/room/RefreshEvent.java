/*
 * Stateless feature-service event with one shared INSTANCE to reuse instead of building new ones.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class RefreshEvent extends BaseFeatureService {

    public static final RefreshEvent INSTANCE;

    static {
        INSTANCE = new RefreshEvent();
    }

    public RefreshEvent() {
        super();
    }
}

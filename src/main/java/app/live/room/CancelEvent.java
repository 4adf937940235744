/*
 * Stateless feature-service event with one shared INSTANCE to reuse instead of building new ones.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class CancelEvent extends BaseFeatureService {

    public static final CancelEvent INSTANCE;

    static {
        INSTANCE = new CancelEvent();
    }

    public CancelEvent() {
        super();
    }
}

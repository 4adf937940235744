/*
 * Stateless BaseFeatureService marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class ResetState extends BaseFeatureService {
    public static final ResetState INSTANCE = new ResetState();
}

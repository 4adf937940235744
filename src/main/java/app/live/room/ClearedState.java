/*
 * Stateless BaseFeatureService marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class ClearedState extends BaseFeatureService {
    public static final ClearedState INSTANCE = new ClearedState();
}

/*
 * BaseFeatureService subclass with no fields and, unlike its siblings, no INSTANCE.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class ExitState extends BaseFeatureService {
}

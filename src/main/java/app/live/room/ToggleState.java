/*
 * BaseFeatureService holding one enabled flag. It passes 0 to its superclass constructor.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

public final class ToggleState extends BaseFeatureService {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }
}

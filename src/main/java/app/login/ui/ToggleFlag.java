/*
 * BaseFeatureService subclass holding a single boolean, flag, set at construction.
 */
package app.login.ui;

import app.viewmodel.job.BaseFeatureService;

public final class ToggleFlag extends BaseFeatureService {
    public final boolean flag;

    public ToggleFlag(boolean flag) {
        this.flag = flag;
    }
}

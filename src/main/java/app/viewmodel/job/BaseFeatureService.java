/*
 * Abstract base view state whose two constructors do nothing; the int argument is ignored.
 */
package app.viewmodel.job;

import app.base2.BaseViewState;

public abstract class BaseFeatureService extends BaseViewState {
    public BaseFeatureService() {
    }

    public BaseFeatureService(int i) {
    }
}

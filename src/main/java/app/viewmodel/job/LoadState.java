/*
 * Load states: Idle is one shared instance, while Loading is a separate class with no shared
 * instance.
 */
package app.viewmodel.job;

import app.base2.BaseViewState;

public abstract class LoadState extends BaseViewState {
    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends LoadState {
    }

}

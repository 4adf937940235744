/*
 * Defines the effects a step screen can receive: dismiss and reset as shared instances, a loading
 * flag, and navigation carrying a state flow of step info.
 */
package com.live.darling.login.info2;

import app.base2.BaseViewState;
import app.onboarding.StepInfo;
import kotlinx.coroutines.flow.StateFlow;

public abstract class StepEffect extends BaseViewState {

    /**
     * The integer argument is ignored; each subclass passes 0.
     */
    public StepEffect(int i) {
    }

    public static final class DismissEffect extends StepEffect {
        public static final DismissEffect INSTANCE = new DismissEffect();

        public DismissEffect() {
            super(0);
        }
    }

    public static final class LoadingEffect extends StepEffect {
        public final boolean loading;

        public LoadingEffect(boolean loading) {
            super(0);
            this.loading = loading;
        }
    }

    public static final class NavigateEffect extends StepEffect {
        /**
         * Holds the flow itself rather than a snapshot, so receivers read the current step from
         * it.
         */
        public final StateFlow<StepInfo> channel;

        public NavigateEffect(StateFlow<StepInfo> channel) {
            super(0);
            this.channel = channel;
        }
    }

    public static final class ResetEffect extends StepEffect {
        public static final ResetEffect INSTANCE = new ResetEffect();

        public ResetEffect() {
            super(0);
        }
    }
}

/*
 * Defines the singleton step navigation actions (back, finish, retry, skip and submit), each
 * logging itself when dispatched.
 */
package com.live.darling.login.info2;

import app.logging.AppLogger;
import app.base2.ViewEvent;

public abstract class StepAction extends ViewEvent {

    @Override
    public final void onDispatch() {
        AppLogger.instance.info("StepStoreViewModel", "onPost " + this + "");
    }

    public static final class BackStep extends StepAction {
        public static final BackStep INSTANCE = new BackStep();
    }

    public static final class FinishStep extends StepAction {
        public static final FinishStep INSTANCE = new FinishStep();
    }

    public static final class RetryStep extends StepAction {
        public static final RetryStep INSTANCE = new RetryStep();
    }

    public static final class SkipStep extends StepAction {
        public static final SkipStep INSTANCE = new SkipStep();
    }

    public static final class SubmitStep extends StepAction {
        public static final SubmitStep INSTANCE = new SubmitStep();
    }
}

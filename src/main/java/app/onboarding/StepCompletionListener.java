/*
 * A single no-argument callback, onStepCompleted, invoked by RegisterActivityListener.
 */
package app.onboarding;

public interface StepCompletionListener {
    void onStepCompleted();
}

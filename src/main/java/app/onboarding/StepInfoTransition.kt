/*
 * A transition counts as forward with no previous step or a smaller previous index.
 */
package app.onboarding

data class StepInfoTransition(
    val current: StepInfo,
    val before: StepInfo?,
) {
    val isForward: Boolean = before == null || before.index < current.index
}

package com.live.darling.login.info2

import app.onboarding.StepInfo
import app.onboarding.StepStateHolder

/**
 * Handles backward navigation in the onboarding flow.
 *
 * - Moves to the previous step if possible.
 * - Submits the step changes when navigation happens.
 * - If already at the first step, emits [StepEffect.ResetEffect] instead.
 */
class StepBackAction(
    private val viewModel: StepStoreViewModel
) : (StepStateHolder) -> Unit {

    override fun invoke(holder: StepStateHolder) {
        val currentState = holder.stepState.value
        val mutableState = holder.mutableStepState
        var moved = false
        // Move backward only if not at the first step
        if (mutableState.value.index > 0) {
            // For example, index 2 becomes index 1 with steps[1], and the total stays steps.size.
            val newIndex = currentState.index - 1
            val steps = holder.stepTypes
            mutableState.value = StepInfo(newIndex, steps[newIndex], steps.size)
            moved = true
        }
        // Each call has exactly one outcome: a moved step is submitted, otherwise the reset dialog
        // is requested.
        if (moved) {
            // A step back was made, so commit the new state
            viewModel.launchSubmit()
        } else {
            // Already at the first step
            viewModel.emitState(StepEffect.ResetEffect.INSTANCE)
        }
    }
}

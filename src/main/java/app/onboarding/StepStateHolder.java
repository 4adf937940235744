/*
 * Holds the current step as a state flow that starts at the given index, with its StepType and the
 * count of StepType constants as size. stepState is a read-only view of mutableStepState.
 */
package app.onboarding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import com.live.darling.login.info2.StepType;

public final class StepStateHolder {
    public final MutableStateFlow<StepInfo> mutableStepState;
    public final StepType[] stepTypes;
    public final StateFlow<StepInfo> stepState;

    public StepStateHolder(int i) {
        StepType[] values = StepType.values();
        this.stepTypes = values;
        // i must lie from 0 to values.length - 1 or this throws ArrayIndexOutOfBoundsException;
        // with four constants and i = 1, the start is StepInfo(1, values[1], 4).
        MutableStateFlow<StepInfo> stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new StepInfo(i, values[i], values.length));
        this.mutableStepState = stateFlow;
        this.stepState = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);
    }
}

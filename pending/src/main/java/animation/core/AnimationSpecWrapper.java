/*
 * Adapts a stepper source to the AnimationSpec contract. The stepper is kept in a public field,
 * and each toVectorizedSpec call wraps it in a new VectorizedStepperSpec.
 */
package animation.core;

import animation.decay.StepperSource;

public final class AnimationSpecWrapper<T> implements AnimationSpec<T> {
    public final AnimationStepper animation;

    public AnimationSpecWrapper(StepperSource stepperSource) {
        this.animation = stepperSource;
    }

    @Override // animation.core.AnimationSpec
    public final VectorizedStepperSpec toVectorizedSpec() {
        return new VectorizedStepperSpec<>(this.animation);
    }
}

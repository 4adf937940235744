/*
 * Wraps a raw list of float keyframes and turns it into a FloatKeyframeAnimator when asked.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.FloatKeyframeAnimator;
import animator.KeyframeAnimator;

import java.util.ArrayList;
import java.util.List;

public final class FloatKeyframeList extends KeyframeValueBase {
    public FloatKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator<Float, Float> createAnimation() {
        // The inherited keyframes are passed as a raw List, so element types are not checked at
        // this point.
        return new FloatKeyframeAnimator(((List) keyframes));
    }
}

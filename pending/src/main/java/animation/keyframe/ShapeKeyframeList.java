/*
 * Wraps an untyped keyframe list and builds a raw ShapeKeyframeAnimator from it.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.KeyframeAnimator;
import animator.ShapeKeyframeAnimator;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeList extends KeyframeValueBase {
    public ShapeKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator createAnimation() {
        // Neither the list nor the animator carries a type, so the element type is the caller's
        // concern.
        return new ShapeKeyframeAnimator(((List) keyframes));
    }
}

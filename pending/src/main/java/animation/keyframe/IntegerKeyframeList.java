/*
 * Wraps a raw list of integer keyframes and produces an IntegerKeyframeAnimator over it.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.IntegerKeyframeAnimator;
import animator.KeyframeAnimator;

import java.util.ArrayList;
import java.util.List;

public final class IntegerKeyframeList extends KeyframeValueBase {
    public IntegerKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator<Integer, Integer> createAnimation() {
        // Passes the inherited list to the animator as a raw List, so element types go unchecked.
        return new IntegerKeyframeAnimator(((List) keyframes));
    }
}

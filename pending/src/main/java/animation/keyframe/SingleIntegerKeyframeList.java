/*
 * Holds integer keyframes and creates a SingleIntegerKeyframeAnimator; unlike the other lists, it
 * takes a typed List rather than an ArrayList.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.KeyframeAnimator;
import animator.SingleIntegerKeyframeAnimator;
import app.keyframe.Keyframe;

import java.util.List;

public final class SingleIntegerKeyframeList extends KeyframeValueBase {
    public SingleIntegerKeyframeList(List<Keyframe<Integer>> keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator<Integer, Integer> createAnimation() {
        // The typed keyframes go through a raw List cast when they reach the animator.
        return new SingleIntegerKeyframeAnimator(((List) keyframes));
    }
}

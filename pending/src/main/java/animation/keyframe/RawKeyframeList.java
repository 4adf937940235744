/*
 * Wraps an untyped keyframe list and returns an untyped RawKeyframeAnimator over it.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.KeyframeAnimator;
import animator.RawKeyframeAnimator;

import java.util.ArrayList;
import java.util.List;

public final class RawKeyframeList extends KeyframeValueBase {
    public RawKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator createAnimation() {
        // Both the list and the returned animator are raw, so callers choose the value type.
        return new RawKeyframeAnimator(((List) keyframes));
    }
}

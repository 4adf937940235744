/*
 * Wraps a raw list of point keyframes and creates a PointKeyframeAnimator from them.
 */
package animation.keyframe;

import android.graphics.PointF;

import animatable.KeyframeValueBase;
import animator.KeyframeAnimator;
import animator.PointKeyframeAnimator;

import java.util.ArrayList;
import java.util.List;

public final class PointKeyframeList extends KeyframeValueBase {
    public PointKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator<PointF, PointF> createAnimation() {
        // The keyframes are passed as a raw List, so nothing here checks that the elements really
        // hold PointF values.
        return new PointKeyframeAnimator(((List) keyframes));
    }
}

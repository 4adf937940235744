/*
 * Wraps a raw list of scale keyframes and creates a ScaleKeyframeAnimator producing ScaleValue
 * results.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.KeyframeAnimator;
import animator.ScaleKeyframeAnimator;
import app.keyframe.ScaleValue;

import java.util.ArrayList;
import java.util.List;

public final class ScaleKeyframeList extends KeyframeValueBase {
    public ScaleKeyframeList(ArrayList keyframes) {
        super(keyframes, 1);
    }

    @Override
    public final KeyframeAnimator<ScaleValue, ScaleValue> createAnimation() {
        // The inherited keyframes are passed as a raw List, so element types are not verified
        // here.
        return new ScaleKeyframeAnimator(((List) keyframes));
    }
}

/*
 * Combines separate x and y float keyframe lists into one point-valued property. Each axis
 * animates on its own and the two are joined at animation time.
 */
package animation.keyframe;

import android.graphics.PointF;

import animator.FloatKeyframeAnimator;
import animator.KeyframeAnimator;
import animator.SplitDimensionPathAnimator;
import app.keyframe.Keyframe;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final FloatKeyframeList xValue;
    public final FloatKeyframeList yValue;

    public SplitDimensionPathValue(FloatKeyframeList xValue, FloatKeyframeList yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final KeyframeAnimator<PointF, PointF> createAnimation() {
        // Both casts hold because FloatKeyframeList.createAnimation always returns a
        // FloatKeyframeAnimator.
        return new SplitDimensionPathAnimator(((FloatKeyframeAnimator)xValue.createAnimation()), ((FloatKeyframeAnimator)yValue.createAnimation()));
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // No combined point keyframe list exists, so every call throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both axes are static; one moving axis makes the whole point animated.
        return xValue.isStatic() && yValue.isStatic();
    }
}

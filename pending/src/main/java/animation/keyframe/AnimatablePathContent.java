/*
 * Bundles a transform with position, scale, opacity, offset, stroke, start and end keyframe
 * properties as public final fields that callers read directly. Fields are set once by the
 * constructor and never change, except the mutable dirty flag. createContent returns null, so this
 * model yields no drawing content of its own.
 */
package animation.keyframe;

import android.graphics.PointF;

import app.model.shape.ContentModel;
import app.recharge.RechargeParams;

import com.airbnb.lottie.LottieDrawable;

import content.DrawingContent;

public final class AnimatablePathContent implements ContentModel {
    public boolean dirty = false;
    public final RechargeParams transform;
    /**
     * Declared through the AnimatableValue interface, so a SplitDimensionPathValue that splits x
     * and y can be stored here as well as a single point list.
     */
    public final AnimatableValue<PointF, PointF> positionValue;
    public final ScaleKeyframeList scaleValue;
    public final FloatKeyframeList opacityValue;
    public final SingleIntegerKeyframeList startOpacityValue;
    public final FloatKeyframeList offsetValue;
    public final FloatKeyframeList strokeValue;
    public final FloatKeyframeList startValue;
    public final FloatKeyframeList endValue;

    /**
     * Leaves every property null, so any reader must null-check each field before building an
     * animation from it.
     */
    public AnimatablePathContent() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments map by position: the first FloatKeyframeList becomes opacityValue, then
     * offsetValue, strokeValue, startValue and endValue. Swapping two of them still compiles but
     * mixes up the properties.
     */
    public AnimatablePathContent(RechargeParams rechargeParams,
                                 AnimatableValue<PointF, PointF> positionValue1,
                                 ScaleKeyframeList scaleKeyframeList,
                                 FloatKeyframeList keyframeList,
                                 SingleIntegerKeyframeList singleIntegerKeyframeList,
                                 FloatKeyframeList keyframeList1,
                                 FloatKeyframeList keyframeList2,
                                 FloatKeyframeList keyframeList3,
                                 FloatKeyframeList keyframeList4) {
        this.transform = rechargeParams;
        this.positionValue = positionValue1;
        this.scaleValue = scaleKeyframeList;
        this.opacityValue = keyframeList;
        this.startOpacityValue = singleIntegerKeyframeList;
        this.offsetValue = keyframeList1;
        this.strokeValue = keyframeList2;
        this.startValue = keyframeList3;
        this.endValue = keyframeList4;
    }

    @Override
    public final DrawingContent createContent(LottieDrawable drawable,
                                              com.airbnb.lottie.g_2 composition,
                                              com.airbnb.lottie.model.layer.a_2 baseLayer) {
        return null;
    }
}

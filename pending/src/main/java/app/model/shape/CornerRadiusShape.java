/*
 * Model of a corner-radius modifier: it keeps only the animated radius keyframes and, when asked,
 * hands itself to a CornerRadiusContent bound to the drawable and layer.
 */
package app.model.shape;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.AnimatableValue;
import animation.keyframe.FloatKeyframeList;
import app.anim.shape.CornerRadiusContent;
import app.anim.shape.ShapeContent;

public final class CornerRadiusShape implements ContentModel {
    public final AnimatableValue<Float, Float> cornerRadius;

    public CornerRadiusShape(String name, FloatKeyframeList cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        // The composition argument is not forwarded; the content gets the radius through this
        // model.
        return new CornerRadiusContent(drawable, layer, this);
    }
}

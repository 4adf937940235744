/*
 * Immutable model of a stroke holding name, colour and opacity keyframes, a dash pattern and a
 * hidden flag; createContent turns it into a StrokeContent for the drawable and layer.
 */
package app.model.shape;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.AnimatablePathContent;
import animation.keyframe.FloatKeyframeList;
import app.anim.shape.ShapeContent;
import app.anim.shape.StrokeContent;

public final class StrokeShape implements ContentModel {
    public final AnimatablePathContent dashPattern;
    public final boolean hidden;
    public final String name;
    public final FloatKeyframeList opacity;
    public final FloatKeyframeList color;

    /**
     * Colour comes before opacity and both are FloatKeyframeList, so swapped arguments would still
     * compile.
     */
    public StrokeShape(String name, FloatKeyframeList color, FloatKeyframeList opacity, AnimatablePathContent dashPattern, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.dashPattern = dashPattern;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new StrokeContent(drawable, layer, this);
    }
}

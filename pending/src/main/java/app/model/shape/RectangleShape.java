/*
 * Immutable model of a rectangle with name, animated position and size, animated corner radius and
 * hidden flag; createContent wraps it in a RectangleContent.
 */
package app.model.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.AnimatableValue;
import animation.keyframe.FloatKeyframeList;
import animation.keyframe.PointKeyframeList;
import app.anim.shape.RectangleContent;
import app.anim.shape.ShapeContent;

public final class RectangleShape implements ContentModel {
    public final FloatKeyframeList cornerRadius;
    public final boolean hidden;
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;

    /**
     * position is taken as a raw AnimatableValue, so the compiler cannot check that it yields
     * PointF values; size is accepted as a PointKeyframeList and stored through its
     * AnimatableValue<PointF, PointF> type.
     */
    public RectangleShape(String name, AnimatableValue position, PointKeyframeList size, FloatKeyframeList cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new RectangleContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}

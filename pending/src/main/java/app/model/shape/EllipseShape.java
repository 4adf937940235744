/*
 * Immutable model of an ellipse, holding its name, animated centre position, animated size and the
 * hidden and reversed flags, and creating an EllipseContent from them for the drawable and layer.
 */
package app.model.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.AnimatableValue;
import animation.keyframe.PointKeyframeList;
import app.anim.shape.EllipseContent;
import app.anim.shape.ShapeContent;

public final class EllipseShape implements ContentModel {
    public final boolean hidden;
    public final String name;
    public final boolean reversed;
    public final AnimatableValue<PointF, PointF> position;
    public final PointKeyframeList size;

    public EllipseShape(String name, AnimatableValue<PointF, PointF> position, PointKeyframeList size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        // Only the drawable, layer and this model reach the content; hidden is not checked here,
        // so the factory builds content even for a hidden shape.
        return new EllipseContent(drawable, layer, this);
    }
}

/*
 * Immutable model of a gradient fill: gradient type, path fill rule, animated colour stops,
 * opacity, start and end points, name and hidden flag, all handed to a GradientFillContent by
 * createContent.
 */
package app.model.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

import animation.keyframe.PathKeyframeList;
import animation.keyframe.PointKeyframeList;
import animation.keyframe.SingleIntegerKeyframeList;
import app.anim.shape.GradientFillContent;
import app.anim.shape.ShapeContent;

public final class GradientFill implements ContentModel {
    public final Path.FillType fillType;
    public final boolean hidden;
    public final PathKeyframeList colorStops;
    public final PointKeyframeList startPoint;
    public final String name;
    public final SingleIntegerKeyframeList opacity;
    public final GradientType gradientType;
    public final PointKeyframeList endPoint;

    /**
     * Parameters arrive with name first and hidden last, in a different order from the field
     * declarations; callers must follow this signature, since both point lists share one type and
     * would still compile if swapped.
     */
    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, PathKeyframeList colorStops, SingleIntegerKeyframeList opacity, PointKeyframeList startPoint, PointKeyframeList endPoint, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.colorStops = colorStops;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        // Besides ShapeGroup, this is the only factory among these models that also forwards the
        // composition to its content.
        return new GradientFillContent(drawable, composition, layer, this);
    }
}

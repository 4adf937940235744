/*
 * Immutable model of a solid fill: enabled flag, path fill rule, animated colour and opacity, name
 * and hidden flag; createContent builds a FillContent from the drawable, layer and this model.
 */
package app.model.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.IntegerKeyframeList;
import animation.keyframe.SingleIntegerKeyframeList;
import app.anim.shape.FillContent;
import app.anim.shape.ShapeContent;

public final class ShapeFill implements ContentModel {
    public final IntegerKeyframeList color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final SingleIntegerKeyframeList opacity;

    /**
     * Fields are assigned exactly as passed, with no null checks and no copies of the keyframe
     * lists.
     */
    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, IntegerKeyframeList color, SingleIntegerKeyframeList opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new FillContent(drawable, layer, this);
    }

    /**
     * The text carries only the fillEnabled value; no other field value is printed.
     */
    @Override
    public final String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}

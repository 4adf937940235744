/*
 * Immutable model of one animated path inside a shape, identified by name and index, with its
 * shape keyframes and hidden flag; createContent produces a GroupPathContent.
 */
package app.model.shape;

import com.airbnb.lottie.LottieDrawable;

import animation.keyframe.ShapeKeyframeList;
import app.anim.shape.GroupPathContent;
import app.anim.shape.ShapeContent;

public final class ShapePath implements ContentModel {
    public final boolean hidden;
    public final int index;
    public final String name;
    public final ShapeKeyframeList shapePath;

    public ShapePath(String name, int index, ShapeKeyframeList shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new GroupPathContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only name and index are printed; the path keyframes are left out.
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }
}

/*
 * Immutable model of a named group of child shape models with a hidden flag; createContent builds
 * a ShapeGroupContent, passing the composition as its last argument.
 */
package app.model.shape;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

import app.anim.shape.ShapeContent;
import app.anim.shape.ShapeGroupContent;

public final class ShapeGroup implements ContentModel {
    public final boolean hidden;
    public final List<ContentModel> items;
    public final String name;

    public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
        this.name = name;
        // The list reference is kept as given, so later changes to the caller's list show up in
        // items.
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer) {
        return new ShapeGroupContent(drawable, layer, this, composition);
    }

    @Override
    public final String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + '}';
    }
}

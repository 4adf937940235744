/*
 * Declares the single factory method that every shape model implements to build its runtime
 * ShapeContent from a drawable, a composition and a layer.
 */
package app.model.shape;

import com.airbnb.lottie.LottieDrawable;

import app.anim.shape.ShapeContent;

public interface ContentModel {
    ShapeContent createContent(LottieDrawable drawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer);
}

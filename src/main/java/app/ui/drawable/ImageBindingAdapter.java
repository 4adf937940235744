package app.ui.drawable;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import app.imageloader.ImageLoader;
import app.imageloader.option.ImageOptions;
import app.imageloader.option.ImageTransform;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;

import image.shape.CircleShaper;

/** The data-binding image adapter: fills the view's image loader and loads. */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    /**
     * Loads url with the placeholder, the scale type (null keeps the loader's), a circle with the
     * shaper's border (null: none) and a size in px (null or non-positive: the view's).
     */
    public static void loadImage(NImageView view, String url, Drawable placeholder, ScaleType scaleType, CircleShaper circle, Point size) {
        ImageLoader loader = view.imageLoader;
        loader.setUrl(url);
        loader.placeholder = placeholder;
        if (scaleType != null) {
            loader.scaleType = scaleType;
        }
        loader.transformation = circle == null ? null : new ImageOptions(circle.width, circle.color);
        loader.overrideWidth = size != null && size.x > 0 ? size.x : 0;
        loader.overrideHeight = size != null && size.y > 0 ? size.y : 0;
        view.load();
    }

    /**
     * The bindings' 21-argument form: url (2nd), placeholder resource (4th), placeholder (7th),
     * scale type (10th), transformation (12th) and error drawable (20th) fill the loader (a null
     * keeps the loader's value), then it loads. The other arguments are passed as null / 0 by every
     * caller in the tree and take no part.
     */
    public static void bindImage(NImageView view, String url, Object a3, Integer placeholderResId, Object a5, Object a6,
            Drawable placeholder, Object a8, Object a9, ScaleType scaleType, Object a11, ImageTransform transformation,
            Object a13, Object a14, Object a15, Object a16, Object a17, int a18, Object a19, Drawable error, Object a21) {
        ImageLoader loader = view.imageLoader;
        if (url != null) {
            loader.setUrl(url);
        }
        if (placeholderResId != null) {
            loader.placeholderResId = placeholderResId;
        }
        if (placeholder != null) {
            loader.placeholder = placeholder;
        }
        if (scaleType != null) {
            loader.scaleType = scaleType;
        }
        if (transformation != null) {
            loader.transformation = transformation;
        }
        if (error != null) {
            loader.error = error;
        }
        view.load();
    }
}

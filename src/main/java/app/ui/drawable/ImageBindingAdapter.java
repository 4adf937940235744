package app.ui.drawable;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import app.imageloader.ImageLoader;
import app.imageloader.option.ImageOptions;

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
}

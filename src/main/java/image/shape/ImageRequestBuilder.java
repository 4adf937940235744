/*
 * Fluent image-request description: each configuration method returns a builder so that calls can
 * chain, as in load(url).size(w, h).placeholderRes(id).into(view). Only into and clear return
 * nothing, so either one ends a chain.
 */
package image.shape;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dalrarel.live.gift.common.view.image.ScaleType;

public interface ImageRequestBuilder {
    ImageRequestBuilder transform(CircleShaper shaper);

     ImageRequestBuilder size(int width, int height);

   ImageRequestBuilder placeholder(Drawable drawable);

   ImageRequestBuilder placeholderRes(int resId);

    ImageRequestBuilder scaleType(ScaleType scaleType);

    ImageRequestBuilder load(String url);

    void into(ImageView imageView);

    void clear();

}

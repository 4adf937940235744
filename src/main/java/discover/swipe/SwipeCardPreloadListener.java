/*
 * Glide request listener that logs, under the SwipeCardData tag, whether preloading the image at
 * the stored URL succeeded or failed.
 */
package discover.swipe;

import app.logging.AppLogger;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class SwipeCardPreloadListener implements RequestListener {

    public final String imageUrl;

    public SwipeCardPreloadListener(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        String to = "preLoadImage success:" + this.imageUrl;
        AppLogger.instance.log("SwipeCardData", to);
        // Returning true marks the event as handled, so Glide does not pass the loaded resource on
        // to the target.
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        String to = "preLoadImage fail:" + this.imageUrl;
        AppLogger.instance.log("SwipeCardData", to);
        // Returning true here likewise keeps Glide from calling the target's failure handling, so
        // a failure is only logged.
        return true;
    }

}

/*
 * Holds font-loading state for an animation drawable: an LruCache, two lookup maps, a default
 * ".ttf" extension and an AssetManager. The AssetManager comes from the context of the view that
 * hosts the drawable.
 */
package app.animation;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import cache.LruCache;

import utils.LottieLog;

public final class FontAssetManager
{
    public final LruCache fontLock = new LruCache(2, 0);
    public final HashMap typefaces = new HashMap<>();
    public final HashMap fontTypefaces = new HashMap<>();
    public final AssetManager assets;
    public String fontExtension = ".ttf";

    /**
     * The callback must be the host View. Any other callback, null included, logs a warning and
     * leaves assets null, so assets must be null-checked before use.
     */
    public FontAssetManager(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        } else {
            this.assets = ((View)callback).getContext().getAssets();
        }

    }
}

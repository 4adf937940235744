/*
 * Holds a Lottie animation's image assets, the folder prefix for their files, an optional delegate
 * and an application context. Bitmaps are assigned by id under a lock shared by all instances.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;


import java.util.Map;

public final class ImageAssetManager
{
    /**
     * Static, so bitmap writes are serialized across every ImageAssetManager, not just within one
     * instance.
     */
    public static final Object lock;
    public final Context context;
    public final String imageFolder;
    public com.airbnb.lottie.ImageAssetDelegate delegate;
    public final Map<String, com.airbnb.lottie.LottieImageAsset> images;

    static {
        lock = new Object();
    }

    public ImageAssetManager(Drawable.Callback callback, String folder, com.airbnb.lottie.ImageAssetDelegate assetDelegate, Map<String, com.airbnb.lottie.LottieImageAsset> imageAssets) {
        // Normalizes the folder so a file name can be appended directly. For example, "images"
        // becomes "images/", "images/" stays as it is, and null or "" are kept unchanged.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            this.imageFolder = folder + '/';
        } else {
            this.imageFolder = folder;
        }

        this.images = imageAssets;
        this.delegate = assetDelegate;
        if (!(callback instanceof View)) {
            this.context = null;
        } else {
            // The application context is stored rather than the view's, so holding it does not
            // keep an activity alive. A non-View callback leaves context null.
            this.context = ((View)callback).getContext().getApplicationContext();
        }

    }

    public final void setBitmap(Bitmap bitmap, String id) {
        synchronized (lock) {
            // The id must already be in images; an unknown id makes get return null and throws
            // NullPointerException.
            this.images.get(id).setBitmap(bitmap);
        }
    }
}

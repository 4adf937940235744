/*
 * Glide drawable request listener that also receives notifyChanged(int, Object) calls.
 */
package app.glide2;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends com.bumptech.glide.request.RequestListener<Drawable> {
    void notifyChanged(int i, Object obj);
}

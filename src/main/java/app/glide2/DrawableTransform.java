/*
 * Maps one drawable to another; ScaleDrawableJob keeps its input when this returns null.
 */
package app.glide2;

import android.graphics.drawable.Drawable;

public interface DrawableTransform {
    Drawable transform(Drawable drawable);
}

package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.r0_2;

/**
 * Looks up a drawable resource by id through the appcompat widget package.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return r0_2.d().g(context, resId);
    }
}

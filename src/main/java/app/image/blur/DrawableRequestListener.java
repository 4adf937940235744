package app.image.blur;

import android.graphics.drawable.Drawable;

public final class DrawableRequestListener extends CallbackRequestListener<Drawable> {
    /**
     * Both callbacks are null, so this listener only lets events pass through.
     */
    public DrawableRequestListener() {
        super(null, null);
    }
}

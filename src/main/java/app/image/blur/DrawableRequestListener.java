package app.image.blur;

import android.graphics.drawable.Drawable;

public final class DrawableRequestListener extends CallbackRequestListener<Drawable> {
    /**
     * Both callbacks are null, so this listener only lets events pass through.
     */
    public DrawableRequestListener() {
        super(null, null);
    }

    /** Calls onSuccess(model, drawable) when a load is ready and onError(model, exception) when it fails. */
    public DrawableRequestListener(kotlin.jvm.functions.Function2 onSuccess, kotlin.jvm.functions.Function2 onError) {
        super(onSuccess, onError);
    }
}

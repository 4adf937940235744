package app.image.blur;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Bridges Glide request events to two optional Kotlin callbacks. A ready load calls
 * onReadyCallback with the model and the resource, and a failure calls onErrorCallback with the
 * model and the exception. Either callback may be null, which ignores that event.
 */
public abstract class CallbackRequestListener<RT> implements RequestListener<RT> {
    public final Function2<Object, RT, Unit> onReadyCallback;
    public final Function2<Object, Exception, Unit> onErrorCallback;

    public CallbackRequestListener(Function2 onReadyCallback, Function2 onErrorCallback) {
        this.onReadyCallback = onReadyCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public final boolean onResourceReady(RT resource, Object model, com.bumptech.glide.request.target.Target<RT> target,
            DataSource dataSource, boolean isFirstResource) {
        Function2<Object, RT, Unit> callback = this.onReadyCallback;
        if (callback != null) {
            callback.invoke(model, resource);
        }
        // Returning false in both methods leaves Glide to update the target as usual; the
        // callbacks only observe.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<RT> target,
            boolean isFirstResource) {
        Function2<Object, Exception, Unit> callback = this.onErrorCallback;
        if (callback != null) {
            callback.invoke(model, e);
        }
        return false;
    }
}

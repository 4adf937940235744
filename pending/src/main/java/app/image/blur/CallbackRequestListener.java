package app.image.blur;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import g20.p_2;

import t10.n_2;

/**
 * Either callback may be null; a null callback is skipped.
 */
public abstract class CallbackRequestListener<RT> implements RequestListener<RT> {
    public final p_2<Object, RT, n_2> onReadyCallback;
    public final p_2<Object, Exception, n_2> onErrorCallback;

    public CallbackRequestListener(p_2 onReadyCallback, p_2 onErrorCallback) {
        this.onReadyCallback = onReadyCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public final boolean onResourceReady(RT resource, Object model, db.i_2<RT> target,
            DataSource dataSource, boolean isFirstResource) {
        p_2<Object, RT, n_2> callback = this.onReadyCallback;
        if (callback != null) {
            callback.invoke(model, resource);
        }
        // Returning false leaves Glide to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, db.i_2<RT> target,
            boolean isFirstResource) {
        p_2<Object, Exception, n_2> callback = this.onErrorCallback;
        if (callback != null) {
            callback.invoke(model, e);
        }
        // Returning false leaves Glide's normal failure handling in place.
        return false;
    }
}

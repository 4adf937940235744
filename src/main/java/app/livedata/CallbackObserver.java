/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, calling it for each non-null value
 * and ignoring null updates.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver<T> implements Observer<T> {

    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final T obj) {
        if (obj != null) {
            this.callback.invoke(obj);
        }
    }
}

package app.livedata;

import androidx.lifecycle.Observer;

import g20.l_2;

public final class CallbackObserver<T> implements Observer<T> {

    public final l_2 callback;

    public CallbackObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final T obj) {
        if (obj != null) {
            this.callback.invoke(obj);
        }
    }
}

/*
 * A Handler that passes messages to a callback function. It holds its owner only through a
 * WeakReference and stops delivering once the owner has been garbage-collected. It binds to the
 * current thread's Looper, falling back to the main Looper on threads that have none.
 */
package handler2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class WeakHandler<T> extends Handler {
    public final Function1<Message, Unit> callback;
    public final WeakReference<T> reference;

    public WeakHandler(Function1<Message, Unit> callback, Object owner) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.callback = callback;
        this.reference = new WeakReference(owner);
    }

    // Messages are dropped once the owner has been collected.
    @Override
    public final void dispatchMessage(Message message) {
        if (this.reference.get() != null) {
            // Posted Runnables also go through super.dispatchMessage, so they are dropped along
            // with messages once the owner is gone.
            super.dispatchMessage(message);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        Function1<Message, Unit> function = this.callback;
        // A null callback turns delivered messages into no-ops.
        if (function != null) {
            function.invoke(message);
        }
    }
}

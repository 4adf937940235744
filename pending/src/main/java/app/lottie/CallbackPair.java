package app.lottie;

import tasks.AsyncTasks;

/**
 * Holds two references fixed at construction. Either may be null.
 */
public final class CallbackPair implements com.airbnb.lottie.ImageAssetDelegate, AsyncTasks.Callback {
    public final Object first;
    public final Object second;

    public CallbackPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

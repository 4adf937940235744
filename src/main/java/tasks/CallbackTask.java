package tasks;

import app.network2.ApiRequest;

/** Tells a pay SDK request's callback that reading its response failed. */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final ApiRequest request;
    public final Exception error;

    public CallbackTask(int kind, ApiRequest request, Exception error) {
        this.kind = kind;
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        request.callback.onError(error);
    }
}

package handlers;

import app.network2.ApiRequest;

import java.io.IOException;

/** Tells a pay SDK request's callback (when it has one) that the server answered with an error status. */
public final class HandlerTask implements Runnable {
    public final ApiRequest request;
    public final int kind;

    public HandlerTask(ApiRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            request.callback.onError(new IOException("unsuccessful response"));
        }
    }
}

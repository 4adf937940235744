package events;

import app.network2.ApiRequest;

import okhttp3.Response;

/** Hands a pay SDK request's parsed result to its callback on the main thread. */
public final class ApiResponse implements Runnable {
    public final int kind;
    public final ApiRequest request;
    public final Object result;
    public final Response response;

    public ApiResponse(int kind, ApiRequest request, Object result, Response response) {
        this.kind = kind;
        this.request = request;
        this.result = result;
        this.response = response;
    }

    @Override
    public void run() {
        request.callback.onSuccess(result);
    }
}

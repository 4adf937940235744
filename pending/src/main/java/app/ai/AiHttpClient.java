/*
 * Sends a JSON POST carrying a bearer token and delivers the outcome to an AiResultCallback on the
 * UI thread. postJson builds the request and enqueues it on the shared client. The anonymous
 * Callback then turns the outcome into a task posted through ThreadUtils.postUITask, whether the
 * transport failed, the status was an HTTP error or the body was read. Because of this, the
 * caller's callback does not run on the OkHttp worker thread.
 */
package app.ai;

import analytics.DimensionUtils;

import app.core.HttpClientFactory;
import app.core.HttpClientHolder;

import interceptor.HttpInterceptor;

import tasks.DispatchRunnable;

import auth.AuthStore;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;

public final class AiHttpClient {
    private static final String TAG = "AiHttpService";

    public static void postJson(String url, String jsonBody, AiResultCallback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), jsonBody);
        // The token is read from AuthStore when postJson runs, so each request carries whatever
        // token is stored at that moment.
        Request request = HttpClientFactory.newRequestBuilder(DimensionUtils.current(), new HttpInterceptor()).url(url).post(body)
                .addHeader("Authorization", "Bearer " + AuthStore.instance.token)
                .build();
        HttpClientHolder.client.newCall(request).enqueue(new Callback() {
            @Override
            public final void onFailure(Call call, IOException e) {
                LogUtils.file(TAG, "request error：" + LogUtils.getErrorInfo(e));
                // Transport failures are logged to file, then handed with the exception to
                // DispatchRunnable on the UI thread.
                ThreadUtils.postUITask(new DispatchRunnable(2, callback, e));
            }

            @Override
            public final void onResponse(Call call, Response response) throws IOException {
                AiResultTask task;
                if (response.isSuccessful()) {
                    String responseBody;
                    try {
                        // string() reads the whole body into memory and closes it. A missing body
                        // gives a null result, which still reaches onCompleted.
                        responseBody = response.body() == null ? null : response.body().string();
                    } catch (IOException e) {
                        LogUtils.file(TAG, "request error：" + LogUtils.getErrorInfo(e));
                        ThreadUtils.postUITask(new DispatchRunnable(2, callback, e));
                        return;
                    }
                    // Code 0 is the value AiResultTask treats as success, so onCompleted receives
                    // responseBody.
                    task = new AiResultTask(callback, 0, responseBody, "success");
                } else {
                    task = new AiResultTask(callback, -1, null, "http error code：" + response.code());
                    // The error body is never read, so the response is closed here to release the
                    // connection. A 500 status, for example, gives code -1 with the message "http
                    // error code：500".
                    response.close();
                }
                ThreadUtils.postUITask(task);
            }
        });
    }
}

/*
 * Reads a streamed OkHttp response line by line and relays each line, then the end of the stream
 * or an error, to a SseCallbackWrapper on the UI thread. Each event is posted as its own task
 * through ThreadUtils.postUITask. Lines therefore reach the wrapper in the order they were read,
 * followed by either an end task or a failure task.
 */
package app.ai;

import app.analytics.prediction.LeaveChannelTask;
import app.analytics.prediction.SseLineTask;

import app.helpers.SseCallbackWrapper;

import runnables.NetworkFailureTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.base.ThreadUtils;

public final class AiSseCallback implements Callback {
    private static final String TAG = "AiHttpService";
    /**
     * This is the only state the callback keeps, and it receives every task posted below.
     */
    public final SseCallbackWrapper callback;

    public AiSseCallback(SseCallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        LogUtils.file(TAG, "request error：" + LogUtils.getErrorInfo(e));
        // A failure before any response arrives is logged and posted as a NetworkFailureTask
        // carrying the exception.
        ThreadUtils.postUITask(new NetworkFailureTask(3, callback, e));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            // A successful response with no body posts nothing, so the wrapper receives neither
            // lines nor an end signal.
            if (body != null) {
                // forward each streamed line to the UI thread
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream()))) {
                    String line;
                    // readLine blocks this OkHttp worker thread until the server sends a line or
                    // closes the stream. The try-with-resources closes the reader and the body on
                    // both paths.
                    while ((line = reader.readLine()) != null) {
                        LogUtils.file(TAG, "aiSse line:" + line);
                        ThreadUtils.postUITask(new SseLineTask(2, callback, line));
                    }
                } catch (IOException e) {
                    LogUtils.file(TAG, "request error：" + LogUtils.getErrorInfo(e));
                    ThreadUtils.postUITask(new NetworkFailureTask(3, callback, e));
                    return;
                }
                // Posted only after the stream ends normally. An IOException from readLine posts
                // a failure instead of this task.
                ThreadUtils.postUITask(new LeaveChannelTask(callback, 2));
            }
        } else {
            String message = "http error code：" + response.code();
            response.close();
            // A status outside 2xx closes the response unread and posts ChannelTask with a message
            // such as "http error code：404".
            ThreadUtils.postUITask(new ChannelTask(callback, message));
        }
    }
}

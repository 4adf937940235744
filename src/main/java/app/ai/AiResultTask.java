/*
 * Runnable that carries one request outcome to an AiResultCallback, so the result can be posted to
 * the UI thread and dispatched there.
 */
package app.ai;

public final class AiResultTask implements Runnable {
    public final AiResultCallback callback;
    public final String body;
    public final String message;
    public final int code;

    public AiResultTask(AiResultCallback callback, int code, String body, String message) {
        this.callback = callback;
        this.code = code;
        this.body = body;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null callback turns the task into a no-op.
        if (callback != null) {
            // code 0 means the request succeeded
            if (code == 0) {
                callback.onCompleted(body);
            } else {
                // Any nonzero code goes here together with message, for example -1 for an HTTP
                // error status.
                callback.onFailure(code, message);
            }
        }
    }
}

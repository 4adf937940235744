/*
 * Receives the outcome of an AI request: the body on success, or a code and a message on failure.
 */
package app.ai;

public interface AiResultCallback {
    void onCompleted(String result);

    void onFailure(int code, String message);
}

/*
 * Receives a request's outcome; ApiRequest's failure paths end in onError.
 */
package app.network2;

public interface ResponseCallback<T> {
    void onSuccess(T payload);

    void onError(Exception error);
}

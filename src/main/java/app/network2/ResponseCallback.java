package app.network2;

public interface ResponseCallback<T> {
    void onSuccess(Object payload);

    void onError(Exception error);
}

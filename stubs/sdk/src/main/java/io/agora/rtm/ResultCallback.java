// Stand-in for Agora RTM's io.agora.rtm.ResultCallback (Agora's native SDK can't run here).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}

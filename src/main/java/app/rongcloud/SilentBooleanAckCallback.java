package app.rongcloud;

import io.rong.imlib.RongIMClient;

// The outcome of the call is ignored
public final class SilentBooleanAckCallback extends RongIMClient.ResultCallback<Boolean> {
    /**
     * Errors are neither logged nor forwarded.
     */
    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
    }

    @Override
    public final void onSuccess(Boolean obj) {
    }
}

// Stand-in for Agora RTM's io.agora.rtm.RtmChannel (Agora's native SDK can't run here): join and
// leave succeed locally; no member or message ever arrives.
package io.agora.rtm;

public class RtmChannel {
    private final String id;
    private final RtmChannelListener listener;
    private boolean joined;
    private boolean released;

    RtmChannel(String id, RtmChannelListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        if (released) {
            callback.onFailure(new ErrorInfo(102, "channel released"));
            return;
        }
        joined = true;
        callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        if (!joined) {
            callback.onFailure(new ErrorInfo(1, "not joined"));
            return;
        }
        joined = false;
        callback.onSuccess(null);
    }

    public void release() {
        joined = false;
        released = true;
    }
}

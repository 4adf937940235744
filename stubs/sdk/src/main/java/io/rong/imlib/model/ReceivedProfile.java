// Stand-in for RongCloud IMLib's io.rong.imlib.model.ReceivedProfile (RongCloud IM can't be had
// here): how a message was received.
package io.rong.imlib.model;

public class ReceivedProfile {
    private final boolean offline;

    public ReceivedProfile(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }
}

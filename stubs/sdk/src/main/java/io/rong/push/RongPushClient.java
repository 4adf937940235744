// Stand-in for RongCloud Push's io.rong.push.RongPushClient (RongCloud IM can't be had here): the
// conversation types a push names.
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}

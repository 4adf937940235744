// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCoreListener (RongCloud IM can't be had here):
// the connection status listener and the message block listener the in-process client calls.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "Suspend"),
            TIMEOUT(14, "Timeout"),
            CONNECTION_STATUS_PROXY_UNAVAILABLE(15, "Proxy unavailable"),
            USER_ABANDON(16, "User abandon");

            private final int code;
            private final String message;

            ConnectionStatus(int code, String message) {
                this.code = code;
                this.message = message;
            }

            public int getValue() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    /** Told of a sent message that the service blocked (the in-process client blocks none). */
    interface MessageBlockListener {
        void onMessageBlock(Message message);
    }
}

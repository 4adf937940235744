/*
 * Lists WebSocket connection events for reporting, each with a readable description returned by
 * getType and a numeric code from 1 to 5 returned by getCode, in declaration order.
 */
package com.live.darling.libs.raynet.base.report;

public enum PersistentEvent {
    WEBSOCKET_OPEN("websocket open", 1),
    WEBSOCKET_CLOSE("websocket close", 2),
    WEBSOCKET_NET_FAILURE("websocket failure", 3),
    WEBSOCKET_SERVICE_REJECT_CONNECT("websocket service reject connect", 4),
    WEBSOCKET_CONNECT_TIMEOUT("websocket connect timeout", 5);

    PersistentEvent(String type, int code) {
        this.type = type;
        this.code = code;
    }

    private final int code;
    private final String type;

    public final int getCode() {
        return code;
    }

    public final String getType() {
        return type;
    }
}

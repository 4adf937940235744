/*
 * Lifecycle states of a WebSocket connection, from initialized and connecting to open, then
 * closing, closed and dead.
 */
package com.live.darling.libs.raynet.okhttp.connection.websocket;

public enum WSConnectState {
    INITIALIZED, CONNECTING, OPEN, CLOSING, CLOSED, DEAD;
}

/*
 * Maps each connect reason to the integer code it is reported with: NORMAL gives 0 and RECONNECT
 * gives 8.
 */
package com.live.darling.libs.raynet.base.report;

public enum ConnectReason {
    NORMAL(0), RECONNECT(8);

    ConnectReason(int code) {
        this.code = code;
    }

    private final int code;

    public final int getCode() {
        return code;
    }
}

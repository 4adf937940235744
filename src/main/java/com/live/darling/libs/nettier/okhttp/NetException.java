/*
 * Checked exception that carries a string code next to its message.
 */
package com.live.darling.libs.nettier.okhttp;

public final class NetException extends Exception {
    private final String code;

    public NetException(String code, String message) {
        super(message);
        this.code = code;
    }
}

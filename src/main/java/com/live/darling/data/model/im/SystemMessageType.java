/*
 * System message kinds: an insufficient-balance notice and DEFAULT.
 */
package com.live.darling.data.model.im;

public enum SystemMessageType {
    /**
     * 您的钻石不足
     */
    INSUFFICIENT_BALANCE,
    DEFAULT
}

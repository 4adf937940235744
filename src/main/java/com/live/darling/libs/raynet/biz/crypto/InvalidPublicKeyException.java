package com.live.darling.libs.raynet.biz.crypto;

/**
 * Thrown when the public key is invalid.
 */
public final class InvalidPublicKeyException extends RuntimeException {
    /**
     * Unchecked, so callers are not forced to catch it; the message is fixed.
     */
    public InvalidPublicKeyException() {
        super("invalid public key!");
    }
}

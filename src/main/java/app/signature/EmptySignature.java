/*
 * Glide key that adds nothing to the disk cache digest. Since equals is not overridden, instances
 * compare by identity, so INSTANCE is shared.
 */
package app.signature;

import java.security.MessageDigest;

public final class EmptySignature implements com.bumptech.glide.load.Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest md) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}

/*
 * Glide key that combines another key with an int version, so changing the version gives a
 * separate cache entry for the same wrapped key.
 */
package app.signature;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeySignature implements com.bumptech.glide.load.Key {
    public final int version;
    public final com.bumptech.glide.load.Key wrappedKey;

    public IntKeySignature(int version, com.bumptech.glide.load.Key wrappedKey) {
        this.version = version;
        this.wrappedKey = wrappedKey;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        wrappedKey.updateDiskCacheKey(messageDigest);
        // The version comes after the wrapped key's bytes as four big-endian bytes (Integer.SIZE /
        // Byte.SIZE = 4). Version 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj instanceof IntKeySignature) {
            IntKeySignature signature = (IntKeySignature) obj;
            // Both the version and the wrapped key must match, which agrees with hashCode because
            // it also uses both.
            if (version == signature.version && wrappedKey.equals(signature.wrappedKey)) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(wrappedKey, version);
    }
}

/*
 * Glide key wrapping any non-null object. Equality and hash come from the object, and the disk
 * digest comes from its toString bytes.
 */
package app.signature;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectSignature implements com.bumptech.glide.load.Key {
    public final Object object;

    public ObjectSignature(Object object) {
        // Null is rejected here, so equals, hashCode and the digest can dereference object with no
        // further checks.
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that print the same text give the same disk digest even when equals tells them
        // apart.
        messageDigest.update(this.object.toString().getBytes(com.bumptech.glide.load.Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectSignature) {
            return object.equals(((ObjectSignature) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}

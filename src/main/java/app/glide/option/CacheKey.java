/*
 * Contract for values that feed a disk cache digest and also serve as in-memory keys through
 * equals and hashCode.
 */
package app.glide.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset UTF8 = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    // 实现equals
    @Override
    boolean equals(Object obj);

    // 实现hashCode
    @Override
    int hashCode();
}

/*
 * Stores ConfigValue settings with their values in a container and writes them into a disk cache
 * digest. get falls back to a setting's defaultValue when the setting is absent. Equality and
 * hashing delegate to that container, so two Options with equal contents act as the same cache
 * key.
 */
package app.glide.option;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final gb.b_2 values = new gb.b_2<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < this.values.c; ++i) {
            ConfigValue<?> config = (ConfigValue<?>) this.values.g(i);

            Object value = this.values.m(i);

            ConfigValue.KeyUpdater updater = config.keyUpdater;
            // 键的字节在首次使用时缓存
            if (config.keyBytes == null) {
                config.keyBytes = config.key.getBytes(UTF8);
            }
            // The updater decides how the key bytes and the stored value enter the digest.
            // Settings are fed in index order, so that order is part of the resulting hash.
            updater.update(config.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull ConfigValue<T> config) {
        T result;
        if (values.containsKey(config)) {
            result = (T) values.get(config);
        } else {
            result = config.defaultValue;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}

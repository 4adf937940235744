package app.config3;

import app.field.FieldKey;

/**
 * Raw form of a config entry: the same field keys as CachedConfig, without a decoded value.
 */
public final class RawConfig {
    @FieldKey("byteArray")
    private final byte[] byteArray;
    @FieldKey("keyVersion")
    private final long keyVersion;

    /**
     * This is the only constructor, and it sets version 0 and null bytes.
     */
    public RawConfig() {
        this.keyVersion = 0;
        this.byteArray = null;
    }

    public final byte[] getByteArray() {
        return this.byteArray;
    }

    public final long getKeyVersion() {
        return this.keyVersion;
    }
}

/*
 * Gson-mapped config entry holding only raw bytes and a key version, under the same field names
 * CachedConfig uses; the constructor sets null bytes and version 0.
 */
package app.config3;

import com.google.gson.annotations.SerializedName;

public final class RawConfig {
    @SerializedName("byteArray")
    private final byte[] byteArray;
    @SerializedName("keyVersion")
    private final long keyVersion;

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

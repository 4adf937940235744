/*
 * Holds one config entry: its raw bytes, its key version and an optional decoded Wire message,
 * with Gson names on the fields so entries can be serialized. valueOr hands back the message cast
 * to the caller's type, or the default when none was decoded. The no-argument and int constructors
 * both build an empty entry with version 0.
 */
package app.config3;

import app.cloudconfig.LoggerFacade;
import com.google.gson.annotations.SerializedName;

import com.squareup.wire.Message;

public final class CachedConfig {
    @SerializedName("byteArray")
    private final byte[] byteArray;
    @SerializedName("keyVersion")
    private final long keyVersion;
    @SerializedName("pbValue")
    private Message<?, ?> pbValue;

    public final <T> T valueOr(T defaultValue) {
        Message message = this.pbValue;
        // The cast is unchecked, so a T that does not match the stored message fails at the
        // caller's use, not here.
        return message != null ? (T) message : defaultValue;
    }
    public CachedConfig(long keyVersion, byte[] byteArray, Message<?, ?> pbValue) {
        super();
        this.keyVersion = keyVersion;
        this.byteArray = byteArray;
        this.pbValue = pbValue;
        // An entry missing either bytes or message is logged at debug level under the
        // DefaultConfig tag.
        if (this.byteArray == null || this.pbValue == null) {
            LoggerFacade loggerFacade = LoggerFacade.INSTANCE;
            StringBuilder sb = new StringBuilder("DefaultConfig, byteArray:");
            sb.append(this.byteArray);
            sb.append(", pbValue:");
            sb.append(this.pbValue);
            loggerFacade.d("DefaultConfig", sb.toString());
        }
    }

    public final long getKeyVersion() {
        return this.keyVersion;
    }
    public CachedConfig(){
        this(0);
    }

    public CachedConfig(int ignored) {
        this(0L, null, null);
    }
}

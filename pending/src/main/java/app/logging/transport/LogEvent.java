/*
 * Holds one logged event: wall-clock and uptime timestamps, an optional event code, a source
 * extension as raw bytes or as a JSON string, a timezone offset and optional network connection
 * info. The constructor fixes the values, and getters overriding LogEventBase expose them. The
 * nested Builder only carries nullable staging fields. equals accepts any LogEventBase and
 * compares the byte array by content, and hashCode mixes the fields in the same order equals
 * checks them.
 */
package app.logging.transport;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final Integer eventCode;
    public final long eventTimeMs;
    public final long eventUptimeMs;
    public final NetworkConnectionInfo networkConnectionInfo;
    /**
     * The array is stored as passed, not copied, so mutating it after construction changes this
     * event's equality, hash and toString.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    /**
     * Boxed fields start as null, so unset timestamps and offsets can be told apart from zero.
     */
    public static final class Builder extends LogEventBase.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
    }

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final int hashCode() {
        long eventTimeMs = this.eventTimeMs;
        // Folds the 64-bit time into an int by XORing its high and low halves, the same scheme
        // Long.hashCode uses. For eventTimeMs = 4294967297 (high 1, low 1) the folded value is 0,
        // which is then XORed with 1000003 and multiplied by it.
        int i = (((int) (eventTimeMs ^ (eventTimeMs >>> 32))) ^ 1000003) * 1000003;
        Integer eventCode = this.eventCode;
        int hashCode = (i ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        long eventUptimeMs = this.eventUptimeMs;
        // Arrays.hashCode hashes the bytes by content and gives 0 for a null array, which keeps
        // hashing in line with the Arrays.equals check in equals.
        int hashCode2 = ((hashCode ^ ((int) (eventUptimeMs ^ (eventUptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension);
        String jsonProto3 = this.sourceExtensionJsonProto3;
        int hashCode3 = ((hashCode2 * 1000003) ^ (jsonProto3 == null ? 0 : jsonProto3.hashCode())) * 1000003;
        long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        // Here the offset is XORed into the running value from the other side. XOR is commutative,
        // so the result is the same as with the usual fold-then-multiply order.
        int i2 = (((int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32))) ^ hashCode3) * 1000003;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        return i2 ^ (networkConnectionInfo != null ? networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the byte values, for example [1, 2], instead of the array's
        // identity string.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean isLogEventBase = obj instanceof LogEventBase;
        boolean result = false;
        if (isLogEventBase) {
            LogEventBase logEventBase = (LogEventBase)obj;
            if (this.eventTimeMs == logEventBase.getEventTimeMs()) {
                Integer eventCode = this.eventCode;
                if (eventCode == null ? logEventBase.getEventCode() == null : eventCode.equals(logEventBase.getEventCode())) {
                    if (this.eventUptimeMs == logEventBase.getEventUptimeMs()) {
                        // When the other object is a LogEvent its field is read directly;
                        // otherwise its getter is used. Arrays.equals then compares contents, so
                        // two null arrays match, and two distinct arrays with the same bytes
                        // match.
                        if (Arrays.equals(this.sourceExtension, logEventBase instanceof LogEvent ? ((LogEvent)logEventBase).sourceExtension : logEventBase.getSourceExtension())) {
                            String jsonProto3 = this.sourceExtensionJsonProto3;
                            if (jsonProto3 == null ? logEventBase.getSourceExtensionJsonProto3() == null : jsonProto3.equals(logEventBase.getSourceExtensionJsonProto3())) {
                                if (this.timezoneOffsetSeconds == logEventBase.getTimezoneOffsetSeconds()) {
                                    NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                                    if (networkConnectionInfo == null ? logEventBase.getNetworkConnectionInfo() == null : networkConnectionInfo.equals(logEventBase.getNetworkConnectionInfo())) {
                                        result = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
}

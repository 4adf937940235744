/*
 * Immutable fetch settings built from a mutable Builder whose interval defaults to 1800 seconds.
 * The constructor passes an empty or null url and a non-positive interval to o0_2.failIf with a
 * message, then copies the builder's fields.
 */
package app.config3;

import androidx.compose.material3.o0_2;

import com.squareup.wire.ProtoAdapter;

import java.util.Map;

public final class ConfigSettings {
    public final long fetchIntervalSeconds;
    public final boolean forceRefresh;
    public final String fallbackUrl;
    public final String url;
    public final Map<String, ProtoAdapter<?>> protoAdapters;

    public static final class Builder {
        public long fetchIntervalSeconds = 1800;
        public boolean forceRefresh;
        public String fallbackUrl;
        public String url;
        public Map<String, ? extends ProtoAdapter<?>> protoAdapters;
    }

    public ConfigSettings(Builder builder) {
        boolean invalid;
        invalid = builder.url == null || builder.url.length() == 0;
        o0_2.failIf(invalid, "inconstantUrl can't empty!");
        invalid = builder.fetchIntervalSeconds <= 0;
        o0_2.failIf(invalid, "ConfigSetting fetchIntervalInSeconds need > 0");
        url = builder.url;
        fallbackUrl = builder.fallbackUrl;
        fetchIntervalSeconds = builder.fetchIntervalSeconds;
        forceRefresh = builder.forceRefresh;
        // The adapter map is kept by reference and recast from its wildcard type; ConfigUpdateTask
        // looks adapters up in it by config key.
        protoAdapters = (Map<String, ProtoAdapter<?>>) (Map) builder.protoAdapters;
    }


}

/*
 * Builds one analytics event as a map of string parameters. The constructor seeds action, logtime,
 * net, a random log_id, ver and verc. putAll and putParam add or overwrite entries, and send hands
 * the map and retryCount to AnalyticsMessages.
 */
package app.stat;

import app.runtime.AppRuntime;
import app.symbols.ParamSink;

import statlog.StatLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class StatEventBuilder implements ParamSink {
    public final HashMap<String, String> params;
    public int retryCount;

    public StatEventBuilder(String action) {
        HashMap<String, String> hashMap = new HashMap<>();
        this.params = hashMap;
        hashMap.put("action", action);
        hashMap.put("logtime", String.valueOf(System.currentTimeMillis()));
        hashMap.put("net", AppRuntime.getNetType());
        hashMap.put("log_id", UUID.randomUUID().toString());
        hashMap.put("ver", StatLog.versionName(AppRuntime.getContext()));
        hashMap.put("verc", StatLog.versionCode(AppRuntime.getContext()));
    }

    @Override
    public final StatEventBuilder putAll(Map map) {
        // A null map is ignored; otherwise keys already present, seeded ones included, are
        // overwritten.
        if (map == null) {
            return this;
        }
        this.params.putAll(map);
        return this;
    }

    public final StatEventBuilder putParam(String key, String value) {
        // Only the two-character sequence slash-newline is removed, not lone newlines; a null
        // value throws NullPointerException.
        this.params.put(key, value.replace("/\n", ""));
        return this;
    }

    public final void send() {
        AnalyticsMessages.Holder.getInstance().setData(this.retryCount, this.params);
    }
}

/*
 * Stand-in for the app's server: the cloud config (app.config3.ConfigManager's refresh, a POST of GetConfigReq
 * through CProxy.SendHTTP to the config url itself, no path), answered with the configs newer than the versions the
 * app holds. None is set but by a test's own code. Field numbers are those of the app's Wire classes (GetConfigReq,
 * GetConfigRsp, AppConfig).
 */
package stubs.server;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Configs {
    private record Entry(long version, byte[] pb) {}

    /** The configs of the server started last (a test reaches them through [setConfig]). */
    private static volatile Configs last;

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    Configs() {
        last = this;
    }

    /** For a test's own code: sets the config [key] (a config model's class name) to the encoded model, one version up. */
    static void setConfig(String key, byte[] pb) {
        last.entries.merge(key, new Entry(1, pb), (old, e) -> new Entry(old.version() + 1, pb));
    }

    // GetConfigReq: 1 key_versions (map: 1 key, 2 version); GetConfigRsp: 1 configs (AppConfig: 1 key, 2 version, 11 pb).
    byte[] answer(Proto req) {
        Map<String, Long> held = new HashMap<>();
        for (Proto e : req.msgs(1)) held.put(e.str(1), e.num(2));
        Proto rsp = new Proto();
        entries.forEach((key, e) -> {
            if (held.getOrDefault(key, 0L) < e.version()) rsp.put(1, new Proto().put(1, key).put(2, e.version()).putBytes(11, e.pb()));
        });
        StandInServer.log("config " + held.size() + " held, " + entries.size() + " set");
        return rsp.encode();
    }
}

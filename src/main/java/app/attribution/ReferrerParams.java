/*
 * Base for referrer parsers: it holds the raw referrer, exposes it as getIconUrl, and caches the
 * map built by a subclass's parseParams on the first getParam call.
 */
package app.attribution;

import app.model.info.ChatItemInfo;
import java.util.HashMap;
import java.util.Map;

public abstract class ReferrerParams implements ChatItemInfo {

    public String referrer;
    public Map<String, String> params;

    public abstract HashMap parseParams();

    public ReferrerParams(String ref) {
        this.referrer = ref;
    }

    @Override
    public final String getIconUrl() {
        return referrer;
    }

    public final String getParam(String key) {
        String value = null;
        Map<String, String> map = params;
        // A null or empty cache triggers parseParams again, so a referrer that yields no entries
        // is reparsed on every lookup.
        if (map == null || map.isEmpty()) {
            params = parseParams();
        }
        // A blank key, or a map that is still empty after parsing, returns null.
        if (!kotlin.text.StringsKt.isBlank(key)) {
            Map<String, String> map2 = params;
            boolean empty = false;
            if (map2 == null || map2.isEmpty()) {
                empty = true;
            }
            if (!empty) {
                Map<String, String> map3 = params;
                if (map3 != null) {
                    value = map3.get(key);
                }
                return value;
            }
        }
        return null;
    }
}

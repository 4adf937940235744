/*
 * Parses a referrer that carries a JSON object of string parameters, reading pub as the title and
 * subpub as the subtitle. parseParams runs lazily through ReferrerParams.getParam. It may first
 * URL-decode and replace the stored referrer, then turns each non-empty key and value into a map
 * entry.
 */
package app.attribution;

import android.text.TextUtils;
import androidx.compose.material3.o0_2;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the referrer it is given as a JSON object of parameters.
 */
public final class JsonAttribution extends ReferrerParams {

    public JsonAttribution(String referrer) {
        super(referrer);
    }

    @Override
    public final int getCount() {
        // Returns a constant, whereas UtmAttribution returns the sourceId it was built with.
        return 60001;
    }

    @Override
    public final String getTitle() {
        return getParam("pub");
    }

    @Override
    public final String getSubtitle() {
        return getParam("subpub");
    }

    @Override
    public final HashMap parseParams() {
        HashMap map = null;
        String uri = super.getIconUrl();
        if (uri == null || kotlin.text.StringsKt.isBlank(uri)) {
            return null;
        }
        String uri2 = super.getIconUrl();
        // Only a referrer that already starts with { and ends with } is URL-decoded here. The
        // decoded text replaces referrer, so getIconUrl returns it afterwards, and a decode
        // failure keeps the raw string.
        if (uri2 != null && kotlin.text.StringsKt.startsWith(uri2, "{", false)) {
            String uri3 = super.getIconUrl();
            if (uri3 != null && kotlin.text.StringsKt.endsWith(uri3, "}", false)) {
                String decoded = super.getIconUrl();
                try {
                    decoded = URLDecoder.decode(decoded, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.referrer = decoded;
            }
        }
        String uri4 = super.getIconUrl();
        o0_2 decoder = new o0_2();
        if (uri4 != null && !kotlin.text.StringsKt.isBlank(uri4)) {
            map = new HashMap();
            try {
                // A referrer that is not a JSON object throws JSONException, caught below, so the
                // result is an empty map rather than null. An exception partway through the keys
                // keeps the entries already added.
                JSONObject jsonObject = new JSONObject(uri4);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = jsonObject.getString(key);
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    try {
                        // Each value is URL-decoded; a value starting with ATV then has every ATV
                        // removed and the rest passed to decoder.h2, keeping the decoded value if
                        // that throws. Example: {"pub":"a%20b"} gives pub = "a b".
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String result = "";
                    if (value != null && !kotlin.text.StringsKt.isBlank(value) && kotlin.text.StringsKt.startsWith(value, "ATV", false)) {
                        try {
                            value = decoder.h2(kotlin.text.StringsKt.replace(value, "ATV", "", false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (value != null) {
                        result = value;
                    }
                    map.put(key, result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}

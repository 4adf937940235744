/*
 * Parses a query-string style referrer (name=value pairs joined by &) into a map. It reads
 * utm_source, youtubeads or a gclid marker as the title and utm_campaign as the subtitle, and
 * getCount returns the sourceId passed at construction. Parsing runs lazily through
 * ReferrerParams.getParam; names are lowercased and values URL-decoded.
 */
package app.attribution;

import androidx.compose.material3.o0_2;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class UtmAttribution extends ReferrerParams {

    public final int sourceId;

    public UtmAttribution(int sourceId, String referrer) {
        super(referrer);
        this.sourceId = sourceId;
    }

    @Override
    public final int getCount() {
        return this.sourceId;
    }

    @Override
    public final String getTitle() {
        // Falls back in order: utm_source, then the youtubeads entry, then gclid_default when the
        // lowercased referrer contains gclid anywhere. Otherwise it returns null.
        String source = getParam("utm_source");
        if (source == null || kotlin.text.StringsKt.isBlank(source)) {
            source = getParam("youtubeads");
        }
        if (source == null || kotlin.text.StringsKt.isBlank(source)) {
            String referrer = this.referrer;
            String lowerReferrer = referrer != null ? referrer.toLowerCase(Locale.getDefault()) : null;
            if (lowerReferrer != null && kotlin.text.StringsKt.contains(lowerReferrer, "gclid", false)) {
                source = "gclid_default";
            }
        }
        return source;
    }

    @Override
    public final String getSubtitle() {
        return getParam("utm_campaign");
    }

    @Override
    public final HashMap parseParams() {
        HashMap params = null;
        String uri = super.getIconUrl();
        if (uri == null || kotlin.text.StringsKt.isBlank(uri)) {
            return null;
        }
        String url = super.getIconUrl();
        // A referrer without '=' is treated as URL-encoded as a whole
        if (url != null && !kotlin.text.StringsKt.isBlank(url) && !kotlin.text.StringsKt.contains(url, "=", false)) {
            try {
                // Example: utm_source%3Dg%26utm_campaign%3Dc decodes to
                // utm_source=g&utm_campaign=c. Only this local copy changes; referrer keeps the
                // encoded text.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        o0_2 decoder = new o0_2();
        String source = "";
        if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
            int equalsIndex = kotlin.text.StringsKt.indexOf(url, '=', 0, false);
            int ampersandIndex = kotlin.text.StringsKt.indexOf(url, '&', 0, false);
            if (equalsIndex >= 0) {
                ArrayList<String> parts = new ArrayList<>();
                // The string is split only when & appears after position 0, so a referrer with no
                // & or one starting with & is handled as a single part.
                if (ampersandIndex > 0) {
                    parts.addAll((Collection) kotlin.text.StringsKt.split(url, new String[]{String.valueOf('&')}, false, 0));
                } else {
                    parts.add(url);
                }
                LinkedHashMap<String, String> pairs = new LinkedHashMap<>();
                for (String part : parts) {
                    int separatorIndex = kotlin.text.StringsKt.indexOf(part, '=', 0, false);
                    // Parts whose = is first or last, or whose name or value is blank, are
                    // dropped. The value keeps everything after the first =, so a=b=c gives a ->
                    // b=c.
                    if (separatorIndex > 0 && separatorIndex != part.length() - 1) {
                        String name = part.substring(0, separatorIndex);
                        String value = part.substring(separatorIndex + 1);
                        if (!kotlin.text.StringsKt.isBlank(name) && !kotlin.text.StringsKt.isBlank(value)) {
                            try {
                                value = URLDecoder.decode(value, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (value != null && !kotlin.text.StringsKt.isBlank(value) && kotlin.text.StringsKt.startsWith(value, "ATV", false)) {
                                try {
                                    value = decoder.h2(kotlin.text.StringsKt.replace(value, "ATV", "", false));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Names are lowercased with the default locale. A repeated name
                            // overwrites the earlier value but keeps its first position in the
                            // LinkedHashMap.
                            String lowerCase = name.toLowerCase(Locale.getDefault());
                            if (value == null) {
                                value = "";
                            }
                            pairs.put(lowerCase, value);
                        }
                    }
                }
                params = pairs;
            }
        }
        // Reached with null when no = is found even after decoding, so callers get an empty map
        // instead.
        if (params == null) {
            params = new HashMap();
        }
        String attribution = super.getIconUrl();
        // A raw referrer containing youtubeads anywhere (case-sensitive) forces
        // youtubeads=youtubeads, replacing any parsed value for that name. Example:
        // youtubeads=abc&utm_campaign=c yields youtubeads -> youtubeads.
        if (attribution != null && kotlin.text.StringsKt.contains(attribution, "youtubeads", false)) {
            source = "youtubeads";
        }
        if (!kotlin.text.StringsKt.isBlank(source)) {
            params.put("youtubeads", source);
        }
        return params;
    }
}

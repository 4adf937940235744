package app.attribution;

import androidx.compose.material3.o0_2;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import p20.l_2;
import p20.p_2;

/**
 * Parses a query-style referrer such as "a=1&b=2" into parameters keyed by lowercased name;
 * getCount reports the sourceId given at construction.
 */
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
        // Falls back from utm_source to youtubeads, then to "gclid_default" depending on the
        // referrer; the result can still be null.
        String source = getParam("utm_source");
        if (source == null || l_2.l0(source)) {
            source = getParam("youtubeads");
        }
        if (source == null || l_2.l0(source)) {
            String referrer = this.referrer;
            // Lowercasing uses the default locale, so results can differ on locales with special
            // casing rules.
            String lowerReferrer = referrer != null ? referrer.toLowerCase(Locale.getDefault()) : null;
            if (lowerReferrer != null && p_2.r0(lowerReferrer, "gclid", false)) {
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
        if (uri == null || l_2.l0(uri)) {
            return null;
        }
        String url = super.getIconUrl();
        // A referrer without '=' is treated as URL-encoded as a whole
        if (url != null && !l_2.l0(url) && !p_2.r0(url, "=", false)) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        o0_2 decoder = new o0_2();
        String source = "";
        if (url != null && !l_2.l0(url)) {
            int equalsIndex = p_2.x0(url, '=', 0, false, 6);
            int ampersandIndex = p_2.x0(url, '&', 0, false, 6);
            if (equalsIndex >= 0) {
                ArrayList<String> parts = new ArrayList<>();
                if (ampersandIndex > 0) {
                    parts.addAll((Collection) p_2.J0(url, new String[]{String.valueOf('&')}, 0, 6));
                } else {
                    parts.add(url);
                }
                LinkedHashMap<String, String> pairs = new LinkedHashMap<>();
                for (String part : parts) {
                    int separatorIndex = p_2.x0(part, '=', 0, false, 6);
                    // A separator at the first or last position is skipped, so parts like "=b" and
                    // "a=" add nothing.
                    if (separatorIndex > 0 && separatorIndex != part.length() - 1) {
                        String name = part.substring(0, separatorIndex);
                        String value = part.substring(separatorIndex + 1);
                        if (!l_2.l0(name) && !l_2.l0(value)) {
                            try {
                                // Values are decoded again here, even when the whole referrer was
                                // already decoded above.
                                value = URLDecoder.decode(value, "UTF-8");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If the o0_2 decode throws, the value stays as it was after URL
                            // decoding.
                            if (value != null && !l_2.l0(value) && l_2.q0(value, "ATV", false)) {
                                try {
                                    value = decoder.h2(l_2.o0(value, "ATV", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String lowerCase = name.toLowerCase(Locale.getDefault());
                            if (value == null) {
                                value = "";
                            }
                            // A later duplicate name overwrites the earlier value; names are
                            // lowercased but values keep their case.
                            pairs.put(lowerCase, value);
                        }
                    }
                }
                params = pairs;
            }
        }
        // Apart from the early null return, parsing always yields a map, possibly empty.
        if (params == null) {
            params = new HashMap();
        }
        String attribution = super.getIconUrl();
        if (attribution != null && p_2.r0(attribution, "youtubeads", false)) {
            source = "youtubeads";
        }
        // source becomes "youtubeads" only through the check above, and then replaces any parsed
        // "youtubeads" value with that literal.
        if (!l_2.l0(source)) {
            params.put("youtubeads", source);
        }
        return params;
    }
}

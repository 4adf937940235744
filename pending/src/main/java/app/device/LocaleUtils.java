package app.device;

import a4.l_2;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Map;


public final class LocaleUtils {

    // Legacy ISO 639 codes mapped to their current form.
    public static final Map<String, String> languageAliases;

    static {
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        pairs[0] = new kotlin.Pair<>("in", "id");
        pairs[1] = new kotlin.Pair<>("iw", "he");
        pairs[2] = new kotlin.Pair<>("ji", "yi");
        languageAliases = kotlin.collections.MapsKt.mapOf(pairs);
    }

    /**
     * Returns the language alone, or language_COUNTRY when a country is set. For example, "iw"
     * with "IL" gives "he_IL".
     */
    public static String getCurrentLocale() {
        String language;
        Locale locale = null;

        try {
            // LocaleList exists from API 24. Older versions, and any exception, fall back to
            // Locale.getDefault().
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList defaultLocales = LocaleList.getDefault();
                // An empty list leaves locale null, which the next line replaces with the default.
                if (defaultLocales.size() > 0) locale = l_2.b(defaultLocales);
                if (locale == null) locale = Locale.getDefault();
            } else {
                locale = Locale.getDefault();
            }
        } catch (Exception e) {
            locale = Locale.getDefault();
        }

        String currentLanguage = locale.getLanguage();
        // Legacy codes are rewritten before the country is appended.
        String mapped = languageAliases.get(currentLanguage);
        if (mapped != null) currentLanguage = mapped;

        String country = locale.getCountry();
        if (country == null || kotlin.text.StringsKt.isBlank(country)) {
            language = currentLanguage;
        } else {
            language = currentLanguage + "_" + country;
        }

        return language;
    }
}

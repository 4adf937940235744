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
        t10.h_2[] pairs = new t10.h_2[3];
        pairs[0] = new t10.h_2<>("in", "id");
        pairs[1] = new t10.h_2<>("iw", "he");
        pairs[2] = new t10.h_2<>("ji", "yi");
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
        if (country == null || p20.l_2.l0(country)) {
            language = currentLanguage;
        } else {
            language = currentLanguage + "_" + country;
        }

        return language;
    }
}

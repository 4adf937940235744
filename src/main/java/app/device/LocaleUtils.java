/*
 * Reports the device's language and country. getCurrentLocale takes the first system locale on API
 * 24 and up, otherwise the JVM default. It rewrites legacy language codes through languageAliases
 * and joins language and country with an underscore. getCountryCode asks the telephony service for
 * the SIM country, then the network country, then the default locale's country, and returns an
 * empty string when none is found or on error.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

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

    public static String getCurrentLocale() {
        String language;
        Locale locale = null;

        try {
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList defaultLocales = LocaleList.getDefault();
                // An empty LocaleList leaves locale null, so the next line falls back to
                // Locale.getDefault.
                if (defaultLocales.size() > 0) locale = defaultLocales.get(0);
                if (locale == null) locale = Locale.getDefault();
            } else {
                locale = Locale.getDefault();
            }
        } catch (Exception e) {
            // Any failure while reading the locale list falls back to the default locale, so
            // locale is non-null below.
            locale = Locale.getDefault();
        }

        String currentLanguage = locale.getLanguage();
        String mapped = languageAliases.get(currentLanguage);
        // Locale.getLanguage can return the old codes, so they are rewritten; e.g. language "iw"
        // with country "IL" yields "he_IL".
        if (mapped != null) currentLanguage = mapped;

        String country = locale.getCountry();
        // A blank country drops the suffix, so a locale with language "en" and no country gives
        // just "en".
        if (country == null || kotlin.text.StringsKt.isBlank(country)) {
            language = currentLanguage;
        } else {
            language = currentLanguage + "_" + country;
        }

        return language;
    }

    public static String getCountryCode(Context context) {
        String countryCode = "";
        TelephonyManager tm = null;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If getting the service failed, tm is null and the method returns "" without checking
            // the default locale.
            if (tm != null) {
                String simCountryIso = tm.getSimCountryIso();
                if (!TextUtils.isEmpty(simCountryIso)) {
                    // The telephony values are lowercase two-letter codes, while Locale.getCountry
                    // is uppercase, so callers can see either case.
                    return simCountryIso;
                }
                String networkCountryIso = tm.getNetworkCountryIso();
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    return networkCountryIso;
                }
                String country = Locale.getDefault().getCountry();
                if (!TextUtils.isEmpty(country)) {
                    countryCode = country;
                }
            }
            return countryCode;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

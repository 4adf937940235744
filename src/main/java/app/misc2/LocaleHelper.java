package app.misc2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.live.darling.common.utils.AppLanguage;

import java.util.Locale;

/**
 * Puts the app language into a context's resources (and the default locale).
 */
public final class LocaleHelper {
    /** A null context (the application before initPlugins) is skipped. */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context, AppLanguage language) {
        if (context == null) {
            return;
        }
        Locale locale = new Locale(language.getCode());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

/*
 * Holds the app-wide default language, English.
 */
package app.misc2;

import com.live.darling.common.utils.AppLanguage;

public final class LanguageConstants {
    public static final AppLanguage defaultLanguage = AppLanguage.English;
}

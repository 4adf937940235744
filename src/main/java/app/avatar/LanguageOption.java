/*
 * Immutable entry for a language picker: an AppLanguage, the text shown for it, and whether it is
 * the selected one, all fixed at construction.
 */
package app.avatar;

import com.live.darling.common.utils.AppLanguage;

public final class LanguageOption {

    public final AppLanguage language;
    public final String displayName;
    public final boolean selected;

    public LanguageOption(AppLanguage language, String displayName, boolean selected) {
        this.language = language;
        this.displayName = displayName;
        this.selected = selected;
    }

}

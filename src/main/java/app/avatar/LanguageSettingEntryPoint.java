package app.avatar;

/**
 * LanguageSettingContextListener casts the generated component to this type and injects once.
 */
public interface LanguageSettingEntryPoint {

    void injectLanguageSetting();

}

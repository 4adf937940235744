/*
 * Declares the injection call SettingsActivityContextListener makes once.
 */
package app.avatar;

public interface SettingsEntryPoint {

    void injectSettings();

}

/*
 * Declares the injection call ChargeSettingContextListener makes once per activity.
 */
package app.avatar;

public interface ChargeSettingEntryPoint {

    void injectChargeSetting();

}

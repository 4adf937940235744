/*
 * Thin static wrappers over two platform calls: reading one SDK extension level and changing
 * status-bar appearance.
 */
package app.compat.insets;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class SystemBarsHelper {

    // 1000000 is the AD_SERVICES extension
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    // Clears APPEARANCE_LIGHT_STATUS_BARS (8)
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Appearance 0 under mask 8 turns only that masked flag off and leaves every other
        // appearance flag as it was.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

}

package statusbar2;

import android.view.WindowInsetsController;

/**
 * Sets bit 8 of the system bar appearance and leaves every other bit unchanged.
 */
public final class LightStatusBars {
    public static void applyLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}

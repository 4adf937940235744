/*
 * Clears only mask bit 16 of the system bar appearance; all other bits stay unchanged.
 */
package statusbar2;

import android.view.WindowInsetsController;

public final class DarkNavigationBars {
    public static void applyDarkNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}

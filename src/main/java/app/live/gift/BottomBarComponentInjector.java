/*
 * Injection entry point that the bottom bar's Hilt component must implement.
 */
package app.live.gift;

public interface BottomBarComponentInjector {
    void injectBottomBarComponent();
}

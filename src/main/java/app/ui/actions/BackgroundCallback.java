/*
 * Callback reached through the generated component once context is available.
 */
package app.ui.actions;

public interface BackgroundCallback {
    void onBackgroundReady();
}

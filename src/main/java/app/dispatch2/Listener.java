/*
 * Declares callbacks invoked when something starts, stops or updates.
 */
package app.dispatch2;

public interface Listener {
    void onStarted();
    void onStopped();
    void onUpdated();
}

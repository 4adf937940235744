/*
 * Declares onReady(), which ActivityCallback calls once on the activity's component.
 */
package app.login.ui;

public interface UserInfoListener {
    void onReady();
}

/*
 * Callback with one action, called by LoginRedirectCallback on the activity's generated component.
 */
package app.ui4;

public interface LoginNavigator {
    void proceedToNext();
}

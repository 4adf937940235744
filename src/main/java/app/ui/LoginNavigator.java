/*
 * Navigation contract called once on injection to reach home.
 */
package app.ui;

public interface LoginNavigator {
    void navigateToHome();
}

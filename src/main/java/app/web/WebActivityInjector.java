/*
 * Declares the injection hook that WebActivityListener calls for HiltWebActivity.
 */
package app.web;

public interface WebActivityInjector {
    void injectActivity();
}

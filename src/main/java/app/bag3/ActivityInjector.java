/*
 * Implemented by the generated component; ActivityInjectorCallback calls injectActivity2 once per
 * activity.
 */
package app.bag3;

public interface ActivityInjector {
    void injectActivity2();
}

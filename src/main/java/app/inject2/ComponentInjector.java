/*
 * Injection hook that an activity's generated component is cast to and called on.
 */
package app.inject2;

public interface ComponentInjector {
    void inject();
}

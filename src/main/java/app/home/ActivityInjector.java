/*
 * Contract the activity's Hilt component is cast to by ActivityInjectCallback, which calls
 * inject3.
 */
package app.home;

public interface ActivityInjector {
    void inject3();
}

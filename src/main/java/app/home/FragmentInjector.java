/*
 * Contract the fragment's Hilt component is cast to in both onAttach overloads, which call inject.
 */
package app.home;

public interface FragmentInjector {
    void inject();
}

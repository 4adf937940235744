/*
 * Declares the injection hook that HiltFragmentBaseB calls when it attaches.
 */
package app.discover;

public interface FragmentInjectorO {
    void injectFragment();
}

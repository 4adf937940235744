/*
 * Declares the injection hook that HiltFragmentBaseA calls when it attaches.
 */
package app.discover;

public interface FragmentInjectorL {
    void injectFragment();
}

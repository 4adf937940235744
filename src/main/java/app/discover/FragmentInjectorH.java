/*
 * Declares the injection hook that HiltFragmentBaseC calls when it attaches.
 */
package app.discover;

public interface FragmentInjectorH {
    void injectFragment();
}

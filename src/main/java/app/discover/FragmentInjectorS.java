/*
 * Declares the injection hook that HiltBindingFragment calls when it attaches.
 */
package app.discover;

public interface FragmentInjectorS {
    void injectFragment();
}

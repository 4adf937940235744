/*
 * Declares the injection hook that HiltWebFragment calls when it attaches.
 */
package app.web;

public interface WebFragmentInjector {
    void injectWebFragment();
}

/*
 * Single no-argument hook that HiltBaseFragment calls on the component it builds.
 */
package app.di.fragment;

public interface FragmentInjector {
    void inject();
}

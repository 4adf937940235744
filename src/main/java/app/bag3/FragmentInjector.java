/*
 * Implemented by the fragment component; BagBaseFragment calls injectFragment once, on the first
 * attach.
 */
package app.bag3;

public interface FragmentInjector {
    void injectFragment();
}

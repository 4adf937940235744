/*
 * Cast target for the Hilt component; InjectableDialogFragment calls it to inject an
 * InputDialogFragment.
 */
package com.live.darling.design.dialog;

public interface FragmentInjector {
    void injectFragment(InputDialogFragment inputDialogFragment);
}

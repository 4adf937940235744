/*
 * One no-argument inject call, made on the cast generated component.
 */
package wallet.ui;

public interface FragmentInjector {
    void inject();
}

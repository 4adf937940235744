/*
 * Injection contract that ContextAwareHiltFragment casts its generated component to.
 */
package app.chat.ui;

public interface FragmentInjector {
    public void injectFragment();
}

/*
 * Injection contract that ComponentManagedFragment casts its generated component to.
 */
package app.chat.ui;

public interface ActivityInjector {
    public void inject();
}

/*
 * Injection contract that ListenerHiltFragment casts its generated component to.
 */
package app.chat.ui;

public interface ComponentInjector {
    public void inject();
}

/*
 * Declares inject(), which BaseHiltFragment calls once on its generated component.
 */
package app.login.ui;

public interface ActivityEntryPoint {
    void inject();
}

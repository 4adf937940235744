/*
 * Stateless user action, used through its shared INSTANCE singleton.
 */
package app.user;

public final class RefreshAction extends UserAction {

    public static final RefreshAction INSTANCE = new RefreshAction();
}

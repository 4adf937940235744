/*
 * Stateless user action, used through its shared INSTANCE singleton.
 */
package app.user;

public final class ClearBlockAction extends UserAction {

    public static final ClearBlockAction INSTANCE = new ClearBlockAction();
}

/*
 * Stateless user action, used through its shared INSTANCE singleton.
 */
package app.user;

public final class ClearFollowAction extends UserAction {

    public static final ClearFollowAction INSTANCE = new ClearFollowAction();
}

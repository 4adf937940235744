/*
 * Stateless gift panel action, used through its shared INSTANCE singleton.
 */
package app.call.coroutine;

public final class CloseMatchAction extends GiftPanelAction {

    public static final CloseMatchAction INSTANCE = new CloseMatchAction();
}

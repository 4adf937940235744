/*
 * Stateless gift dialog action, used through its shared INSTANCE singleton.
 */
package app.call.coroutine;

public final class CloseGiftDialogAction extends GiftDialogAction {

    public static final CloseGiftDialogAction INSTANCE = new CloseGiftDialogAction();
}

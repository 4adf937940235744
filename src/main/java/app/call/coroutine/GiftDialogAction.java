/*
 * Abstract ViewEvent base for gift dialog actions such as CloseGiftDialogAction.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class GiftDialogAction extends ViewEvent {
}

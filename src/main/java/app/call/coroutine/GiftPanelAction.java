/*
 * Abstract ViewEvent base for gift panel actions such as CloseMatchAction and MatchSceneAction.
 */
package app.call.coroutine;

import app.base2.ViewEvent;

public abstract class GiftPanelAction extends ViewEvent {
}

/*
 * Abstract ViewEvent base for user actions such as RefreshAction.
 */
package app.user;

import app.base2.ViewEvent;

public abstract class UserAction extends ViewEvent {
}

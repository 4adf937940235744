/*
 * Abstract ViewEvent base that ClosePage, ShowMessage and similar events extend.
 */
package app.login.ui;

import app.base2.ViewEvent;

public abstract class UiEvent extends ViewEvent {
}

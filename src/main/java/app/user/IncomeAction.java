/*
 * Abstract ViewEvent base for income actions such as IncomeConfigUpdate.
 */
package app.user;

import app.base2.ViewEvent;

public abstract class IncomeAction extends ViewEvent {
}

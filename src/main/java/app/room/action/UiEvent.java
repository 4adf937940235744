/*
 * Abstract view event type with no members of its own.
 */
package app.room.action;

import app.base2.ViewEvent;

public abstract class UiEvent extends ViewEvent {
}

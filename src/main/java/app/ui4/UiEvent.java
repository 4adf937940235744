/*
 * Abstract root of the UI event types; it extends the base ViewEvent and adds no members.
 */
package app.ui4;

import app.base2.ViewEvent;

public abstract class UiEvent extends ViewEvent {
}

/*
 * Abstract ViewEvent base with no members, extended by several room state types.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class ErrorState extends ViewEvent {
}

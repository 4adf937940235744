/*
 * Abstract root for room view events; it adds nothing to ViewEvent.
 */
package app.room.action;

import app.base2.ViewEvent;

public abstract class RoomEvent extends ViewEvent {
}

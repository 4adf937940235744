/*
 * Abstract ViewEvent with no members, used only as a base type.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class MusicSourceIntent extends ViewEvent {
}

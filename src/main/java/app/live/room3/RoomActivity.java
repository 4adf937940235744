/*
 * Concrete room activity; all of its behaviour is inherited from RoomActivityBase.
 */
package app.live.room3;

public final class RoomActivity extends RoomActivityBase {
}

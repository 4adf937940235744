/*
 * Stateless ModeState marker, used through its shared INSTANCE singleton.
 */
package app.live.room;

public final class ClosedState extends ModeState {
    public static final ClosedState INSTANCE = new ClosedState();
}

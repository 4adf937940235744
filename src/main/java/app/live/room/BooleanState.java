/*
 * Seat event holding one boolean flag, fixed at construction.
 */
package app.live.room;

public final class BooleanState extends SeatEvent {
    public final boolean flag;

    public BooleanState(boolean flag) {
        this.flag = flag;
    }
}

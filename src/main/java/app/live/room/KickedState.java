/*
 * Seat event holding the long id of one user, fixed at construction.
 */
package app.live.room;

public final class KickedState extends SeatEvent {
    public final long userId;

    public KickedState(long userId) {
        this.userId = userId;
    }
}

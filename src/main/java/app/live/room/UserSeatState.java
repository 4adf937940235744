/*
 * TimedEvent holding a user id and a seat id. It passes 0 to the TimedEvent constructor.
 */
package app.live.room;

public final class UserSeatState extends TimedEvent {
    public final long userId;
    public final long seatId;

    public UserSeatState(long userId, long seatId) {
        super(0);
        this.userId = userId;
        this.seatId = seatId;
    }
}

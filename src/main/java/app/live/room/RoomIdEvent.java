/*
 * SeatEvent that carries the room id as a long.
 */
package app.live.room;

public final class RoomIdEvent extends SeatEvent {

    public final long roomId;

    public RoomIdEvent(long roomId) {

        super();
        this.roomId = roomId;
    }
}

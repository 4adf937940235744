/*
 * TimedEvent holding a room id, a start time and an active flag. It passes 0 to the TimedEvent
 * constructor.
 */
package app.live.room;

public final class RoomTimeState extends TimedEvent {
    public final long roomId;
    public final long startTime;
    public final boolean active;

    public RoomTimeState(long roomId, long startTime, boolean active) {
        super(0);
        this.roomId = roomId;
        this.startTime = startTime;
        this.active = active;
    }
}

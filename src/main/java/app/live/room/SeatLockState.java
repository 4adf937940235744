/*
 * Seat event pairing a SeatInfo with a locked flag, both fixed at construction.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatLockState extends SeatEvent {
    public final SeatInfo seat;
    public final boolean locked;

    public SeatLockState(SeatInfo seat, boolean locked) {
        this.seat = seat;
        this.locked = locked;
    }
}

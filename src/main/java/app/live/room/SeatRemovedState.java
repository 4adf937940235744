/*
 * Seat event carrying the SeatInfo of one seat, stored as given.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatRemovedState extends SeatEvent {
    public final SeatInfo seat;

    public SeatRemovedState(SeatInfo seat) {
        this.seat = seat;
    }
}

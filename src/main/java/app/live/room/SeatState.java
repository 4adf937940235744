/*
 * Seat event carrying one SeatInfo, stored as given.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatState extends SeatEvent {
    public final SeatInfo seat;

    public SeatState(SeatInfo seat) {
        this.seat = seat;
    }
}

/*
 * Seat event carrying one SeatInfo, stored as given without a check.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatUpdateState extends SeatEvent {
    public final SeatInfo seat;

    public SeatUpdateState(SeatInfo seat) {
        this.seat = seat;
    }
}

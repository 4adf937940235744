/*
 * SeatEvent that carries the SeatInfo of one seat.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatUpdateEvent extends SeatEvent {

    public final SeatInfo seat;

    public SeatUpdateEvent(SeatInfo seat) {
        this.seat = seat;
    }
}

/*
 * Seat event pairing a SeatInfo with a muted flag, both fixed at construction.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatMuteState extends SeatEvent {
    public final SeatInfo seat;
    public final boolean muted;

    public SeatMuteState(SeatInfo seat, boolean muted) {
        this.seat = seat;
        this.muted = muted;
    }
}

/*
 * SeatEvent that pairs one seat with an enabled flag for its permission.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatInfo;

public final class SeatPermissionEvent extends SeatEvent {

    public final boolean enabled;
    public final SeatInfo seat;

    public SeatPermissionEvent(SeatInfo seat, boolean enabled) {
        this.seat = seat;
        this.enabled = enabled;
    }
}

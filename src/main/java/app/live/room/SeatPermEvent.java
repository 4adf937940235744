/*
 * ErrorState subtype that carries one SeatPerm value.
 */
package app.live.room;

import com.live.darling.data.model.room.SeatPerm;

public final class SeatPermEvent extends ErrorState {

    public final SeatPerm perm;

    public SeatPermEvent(SeatPerm perm) {
        this.perm = perm;
    }
}

/*
 * ErrorState carrying a RoomDetail, stored as given without a null check.
 */
package app.live.room;

import com.live.darling.data.model.room.RoomDetail;

public final class RoomDetailState extends ErrorState {
    public final RoomDetail roomDetail;

    public RoomDetailState(RoomDetail roomDetail) {
        this.roomDetail = roomDetail;
    }
}

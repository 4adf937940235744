/*
 * Sets a session's items for a controller, either keeping the player's current index and position
 * or resetting them.
 */
package app.analytics.prediction;

import java.util.List;

public final class SetItemsCommand implements DeleteRoomCustomTagRsp.SessionTask {
    public final List items;
    public final boolean shuffle;

    public SetItemsCommand(com.google.common.collect.q0_2 list, boolean z) {
        this.items = list;
        this.shuffle = z;
    }

    @Override
    public final Object run(BatchGetUserClientStatusResponse mediaSession, PlayerSession.ControllerDetails controller, int i) {
        // With shuffle true, the index is -1 and the position is -9223372036854775807 instead of
        // the player's current values.
        return mediaSession.setMediaItems(controller, this.items, this.shuffle ? -1 : mediaSession.playerWrapper.getCurrentMediaItemIndex(), this.shuffle ? -9223372036854775807L : mediaSession.playerWrapper.getCurrentPosition());
    }
}

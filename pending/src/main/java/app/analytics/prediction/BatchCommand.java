/*
 * Replaces entries in a wrapped player's queue with a list of items, resolving the stored index
 * against the controller and player before each replacement.
 */
package app.analytics.prediction;

import java.util.List;

public final class BatchCommand implements DeleteRoomCustomTagRsp.ItemTask {
    public final int index;
    public final DeleteRoomCustomTagRsp player;

    public BatchCommand(DeleteRoomCustomTagRsp RoomBroadcastPlayer, int i) {
        this.player = RoomBroadcastPlayer;
        this.index = i;
    }

    @Override
    public final void execute(WrappedPlayer wrappedPlayer, PlayerSession.ControllerDetails controller, List list) {
        DeleteRoomCustomTagRsp RoomBroadcastPlayer = this.player;
        // Throws if the player is null, before any replacement is made.
        RoomBroadcastPlayer.getClass();
        int size = list.size();
        int i = this.index;
        // A one-item list replaces a single slot. Any other size, including an empty list,
        // replaces the range from index up to index + 1 with the whole list.
        if (size == 1) {
            wrappedPlayer.replaceMediaItem(RoomBroadcastPlayer.resolveIndex(i, controller, wrappedPlayer), (androidx.media3.common.k_2) list.get(0));
        } else {
            wrappedPlayer.replaceMediaItems(RoomBroadcastPlayer.resolveIndex(i, controller, wrappedPlayer), RoomBroadcastPlayer.resolveIndex(i + 1, controller, wrappedPlayer), list);
        }
    }
}

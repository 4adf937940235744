/*
 * Keeps the joined player ids in arrival order and splits them into two seat groups, updated from
 * MGCommonPlayerIn join and leave events. Seat groups are keyed 1 or 2 only.
 */
package app.sud.state;

import com.dalrarel.live.game.sud.model.G2AState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Tracks the players in the game and the seat group each one belongs to.
 */
public final class PlayerRoster {
    /**
     * Ids in join order; the contains check on join keeps each id at most once.
     */
    public final ArrayList<String> playerIds = new ArrayList<>(4);
    public final HashSet<String> readyIds = new HashSet<>();
    
    public final HashMap<String, G2AState.MGCommonPlayerPlaying> playerStates = new HashMap<>();
    public final HashMap<Integer, List<String>> seatGroups = new HashMap<>();
    
    public String roomId = null;

    public final void updatePlayerSeat(String playerId, G2AState.MGCommonPlayerIn playerIn) {
        // Events with a null player id or a null payload are ignored.
        if (playerIn == null || playerId == null) return;
        
        // Seats 0 and 1 form group 1, all other seats group 2
        if (playerIn.isIn) {
            // A player already listed is skipped entirely, so a second join event with a different
            // seat does not move them between groups.
            if (!playerIds.contains(playerId)) {
                playerIds.add(playerId);
                int seatIndex = playerIn.seatIndex;
                int key = (seatIndex == 0 || seatIndex == 1) ? 1 : 2;
                
                // Appends to the group's existing list when there is one; otherwise control falls
                // through to create the list.
                if (seatGroups.get(key) != null) {
                    List<String> ids = seatGroups.get(key);
                    if (ids != null) {
                        ids.add(playerId);
                        return;
                    }
                }
                // Kotlin's mutableListOf returns a modifiable list, so later joins to this group
                // can append to it.
                seatGroups.put(key, kotlin.collections.CollectionsKt.mutableListOf(playerId));
            }
        } else {
            playerIds.remove(playerId);
            // Leaving also clears the player's ready mark.
            readyIds.remove(playerId);
            // The group is recomputed from the leave event's seatIndex, so the id is removed only
            // from that group. For seatIndex 3 it is removed from group 2.
            int seatIndex = playerIn.seatIndex;
            int key = (seatIndex == 0 || seatIndex == 1) ? 1 : 2;
            List<String> list = seatGroups.get(key);
            if (list != null) {
                list.remove(playerId);
            }
        }
    }
}

package app.player;

import app.logging.AppLogger;

import com.live.darling.design.player.PlayerState;

/**
 * Only playback-state changes are handled; the player's other callbacks keep their empty defaults.
 */
public final class PlayerListener implements androidx.media3.common.Player.Listener {
    public final PlayerHolder owner;

    public PlayerListener(PlayerHolder playerHolder) {
        this.owner = playerHolder;
    }

    /**
     * Every state is logged. Only Media3's STATE_READY (3) changes the holder's state.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        AppLogger.instance.log("PlayerManager", "onPlaybackStateChanged " + playbackState);
        // Idle, buffering and ended states never write the state. Once set, STATE_READY_PLAY
        // stays until someone else changes it.
        if (playbackState == 3) {
            PlayerHolder playerHolder = this.owner;
            // Skips the write when the state is already STATE_READY_PLAY.
            if (playerHolder.getState().getValue() != PlayerState.STATE_READY_PLAY) {
                playerHolder.getState().setValue(PlayerState.STATE_READY_PLAY);
            }
        }
    }
}

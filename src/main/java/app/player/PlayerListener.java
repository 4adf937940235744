package app.player;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.logging.AppLogger;

import com.live.darling.design.player.PlayerState;

import java.util.List;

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

    // The callbacks below are not Player.Listener's; nothing calls them.
    public final void A(int value) {
    }

    public final void D(boolean value) {
    }

    public final void E(ExoPlaybackException error) {
    }

    public final void J(boolean value) {
    }

    public final void P(List list) {
    }

    public final void R(int first, int second) {
    }

    public final void Z(boolean value) {
    }

    public final void a0(int value, boolean flag) {
    }

    public final void b0(float value) {
    }

    public final void f0(ExoPlaybackException error) {
    }

    public final void h() {
    }

    public final void i(boolean value) {
    }

    public final void j0(int value, boolean flag) {
    }

    public final void n0(boolean value) {
    }

    public final void q(int value) {
    }

    public final void v(int value) {
    }

    public final void w(Metadata metadata) {
    }
}

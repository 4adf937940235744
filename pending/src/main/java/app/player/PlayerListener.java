package app.player;

import androidx.media3.common.Metadata;
import androidx.media3.common.f_2;
import androidx.media3.common.k_2;
import androidx.media3.common.l_2;
import androidx.media3.common.n_2;
import androidx.media3.common.o_2;
import androidx.media3.common.s_2;
import androidx.media3.common.v_2;
import androidx.media3.common.w_2;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.logging.AppLogger;

import com.live.darling.design.player.PlayerState;

import java.util.List;

/**
 * Only playback-state changes are handled. Every other player callback is left empty.
 */
public final class PlayerListener implements o_2.c_2 {
    public final PlayerHolder owner;

    public PlayerListener(PlayerHolder playerHolder) {
        this.owner = playerHolder;
    }

    @Override
    public final void A(int value) {
    }

    @Override
    public final void D(boolean value) {
    }

    @Override
    public final void E(ExoPlaybackException error) {
    }

    /**
     * Every state is logged. Only Media3's STATE_READY (3) changes mutableState.
     */
    @Override
    public final void F(int playbackState) {
        AppLogger.Companion.log("PlayerManager", "onPlaybackStateChanged " + playbackState);
        // Idle, buffering and ended states never write mutableState. Once set, STATE_READY_PLAY
        // stays until someone else changes it.
        if (playbackState == 3) {
            PlayerHolder playerHolder = this.owner;
            // Skips the write when the state is already STATE_READY_PLAY.
            if (playerHolder.mutableState.getValue() != PlayerState.STATE_READY_PLAY) {
                playerHolder.mutableState.setValue(PlayerState.STATE_READY_PLAY);
            }
        }
    }

    @Override
    public final void H(int value, k_2 data) {
    }

    @Override
    public final void J(boolean value) {
    }

    @Override
    public final void K(n_2 data) {
    }

    @Override
    public final void L(l_2 data) {
    }

    @Override
    public final void N(v_2 data) {
    }

    @Override
    public final void P(List list) {
    }

    @Override
    public final void R(int first, int second) {
    }

    @Override
    public final void S(o_2.a_2 data) {
    }

    @Override
    public final void W(int value, o_2.d_2 first, o_2.d_2 second) {
    }

    @Override
    public final void X(o_2.b_2 data) {
    }

    @Override
    public final void Z(boolean value) {
    }

    @Override
    public final void a(x_2 data) {
    }

    @Override
    public final void a0(int value, boolean flag) {
    }

    @Override
    public final void b0(float value) {
    }

    @Override
    public final void e0(s_2 data, int value) {
    }

    @Override
    public final void f0(ExoPlaybackException error) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void h0(w_2 data) {
    }

    @Override
    public final void i(boolean value) {
    }

    @Override
    public final void i0(f_2 data) {
    }

    @Override
    public final void j0(int value, boolean flag) {
    }

    @Override
    public final void n0(boolean value) {
    }

    @Override
    public final void q(int value) {
    }

    @Override
    public final void s(j5.b_2 data) {
    }

    @Override
    public final void u(l_2 data) {
    }

    @Override
    public final void v(int value) {
    }

    @Override
    public final void w(Metadata metadata) {
    }
}

/*
 * Media3 player listener in which every callback except F does nothing. F writes TRUE into a
 * Compose MutableState supplied by the caller when the value it receives equals 3. Nothing in this
 * class writes false, so once the flag is set it stays true unless other code changes it, and
 * later calls with other values leave it alone.
 */
package wallet.ui;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * Listener that sets a state flag to true when the player reports
 * playback state 3 (ready).
 *
 * <p>Monitors ExoPlayer state changes and updates the provided state.
 */
public final class PlayerReadyListener implements androidx.media3.common.o_2.c_2 {
    /**
     * The caller owns and reads this state; this listener only ever writes Boolean.TRUE to it.
     */
    public final MutableState<Boolean> readyState;


            /**
             * The state is stored as given, so a null state fails with NullPointerException the
             * first time F receives 3.
             */
            public PlayerReadyListener(MutableState<Boolean> readyState){
                this.readyState = readyState;
            }
            /**
             * This override and all the others below except F exist only to satisfy the listener
             * interface, and they ignore their arguments.
             */
            @Override
            public final void A(int value) {

            }

            @Override
            public final void D(boolean flag) {

            }

            @Override
            public final void E(ExoPlaybackException error) {

            }

            @Override
            public final void F(int state) {
                // Any value other than 3 returns without touching the state, so a later different
                // value does not clear a flag that is already set. A repeated 3 writes TRUE again.
                if (state == 3) {
                    this.readyState.setValue(Boolean.TRUE);
                }
            }

            @Override
            public final void H(int value, androidx.media3.common.k_2 data) {

            }

            @Override
            public final void J(boolean flag) {

            }

            @Override
            public final void K(androidx.media3.common.PlaybackParameters data) {

            }

            @Override
            public final void L(androidx.media3.common.l_2 data) {

            }

            @Override
            public final void N(androidx.media3.common.v_2 data) {

            }

            @Override
            public final void P(List list) {

            }

            @Override
            public final void R(int first, int second) {

            }

            @Override
            public final void S(androidx.media3.common.o_2.a_2 data) {

            }

            @Override
            public final void W(int value, androidx.media3.common.o_2.d_2 first, androidx.media3.common.o_2.d_2 second) {

            }

            @Override
            public final void X(androidx.media3.common.o_2.b_2 data) {

            }

            @Override
            public final void Z(boolean flag) {

            }

            @Override
            public final void a(androidx.media3.common.x_2 data) {

            }

            @Override
            public final void a0(int value, boolean flag) {

            }

            @Override
            public final void b0(float value) {

            }

            @Override
            public final void e0(androidx.media3.common.s_2 data, int value) {

            }

            @Override
            public final void f0(ExoPlaybackException error) {

            }

            @Override
            public final void h() {

            }

            @Override
            public final void h0(androidx.media3.common.w_2 data) {

            }

            @Override
            public final void i(boolean flag) {

            }

            @Override
            public final void i0(androidx.media3.common.f_2 data) {

            }

            @Override
            public final void j0(int value, boolean flag) {

            }

            @Override
            public final void n0(boolean flag) {

            }

            @Override
            public final void q(int value) {

            }

            @Override
            public final void s(j5.b_2 data) {

            }

            @Override
            public final void u(androidx.media3.common.l_2 data) {

            }

            @Override
            public final void v(int value) {

            }

            @Override
            public final void w(Metadata metadata) {
            }
        }

/*
 * Makes the video visible once the player reports a ready state. F, on state 3, shows the player
 * view held in the binding and hides its cover image. Every other override has an empty body, so
 * all other events pass through with no effect.
 */
package call.ui;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;

import app.helpers.CommonHelper;
import app.ui.binding.CallViewBinding;

import java.util.List;

public final class PlayerStateListener implements androidx.media3.common.o_2.c_2 {
   /**
    * Set once in the constructor. Only its playerView and coverImage are ever touched, both in F.
    */
   public final CallViewBinding binding;

   public PlayerStateListener(CallViewBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void A(int value) {}

   @Override
   public final void D(boolean flag) {
   }

   @Override
   public final void E(ExoPlaybackException error) {
   }

   @Override
   public final void F(int state) {
      // 3: the player is ready, so the video replaces the cover
      if (state == 3) {
         CallViewBinding binding = this.binding;
         // The player view is made visible before the cover is hidden, and both happen in the same
         // call.
         binding.playerView.setVisibility(View.VISIBLE);
         CommonHelper.hideView(binding.coverImage);
      }

   }

   @Override
   public final void H(int value, androidx.media3.common.k_2 item) {
   }

   @Override
   public final void J(boolean flag) {
   }

   @Override
   public final void K(androidx.media3.common.PlaybackParameters value) {
   }

   @Override
   public final void L(androidx.media3.common.l_2 value) {
   }

   @Override
   public final void N(androidx.media3.common.v_2 value) {
   }

   @Override
   public final void P(List list) {
   }

   @Override
   public final void R(int first, int second) {
   }

   @Override
   public final void S(androidx.media3.common.o_2.a_2 value) {
   }

   @Override
   public final void W(int value, androidx.media3.common.o_2.d_2 first, androidx.media3.common.o_2.d_2 second) {
   }

   @Override
   public final void X(androidx.media3.common.o_2.b_2 value) {
   }

   @Override
   public final void Z(boolean flag) {
   }

   @Override
   public final void a(androidx.media3.common.x_2 value) {
   }

   @Override
   public final void a0(int value, boolean flag) {
   }

   @Override
   public final void b0(float value) {
   }

   @Override
   public final void e0(androidx.media3.common.s_2 value, int other) {
   }

   @Override
   public final void f0(ExoPlaybackException error) {
   }

   @Override
   public final void h() {
   }

   @Override
   public final void h0(androidx.media3.common.w_2 value) {
   }

   @Override
   public final void i(boolean flag) {
   }

   @Override
   public final void i0(androidx.media3.common.f_2 value) {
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
   public final void s(j5.b_2 value) {
   }

   @Override
   public final void u(androidx.media3.common.l_2 value) {
   }

   @Override
   public final void v(int value) {
   }

   @Override
   public final void w(Metadata metadata) {
   }
}

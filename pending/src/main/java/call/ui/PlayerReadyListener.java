package call.ui;

import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.ui.PlayerView;

import app.helpers.CommonHelper;
import app.ui.binding.CallContainerBinding;
import com.dalrarel.basic.ui.image.NImageView;

import java.util.List;

/**
 * Only F acts and every other callback is empty. The video view is kept out of the container until
 * the player first reports ready.
 */
public final class PlayerReadyListener implements androidx.media3.common.o_2.c_2 {
   public final NImageView imageView;
   public final PlayerView playerView;
   public final VideoCallWaitingFragment owner;

   public PlayerReadyListener(NImageView imageView, PlayerView playerView, VideoCallWaitingFragment owner) {
      this.imageView = imageView;
      this.playerView = playerView;
      this.owner = owner;
   }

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
      // 3: the player is ready, so the cover goes and the video view is attached once
      if (state == 3) {
         // The cover is hidden on every ready report, not only the first one.
         CommonHelper.hideView(this.imageView);
         View playerView = this.playerView;
         // addView throws IllegalStateException when the view already has a parent, so later ready
         // reports, such as after buffering, skip adding it again. Width and height of -1 are
         // MATCH_PARENT, so the video fills the container. The owner's binding must be a
         // CallContainerBinding, or the cast throws.
         if (playerView.getParent() == null) {
            ((CallContainerBinding) this.owner.getBinding()).videoContainer.addView(playerView, -1, -1);
         }
      }

   }

   @Override
   public final void H(int value, androidx.media3.common.k_2 item) {
   }

   @Override
   public final void J(boolean flag) {
   }

   @Override
   public final void K(androidx.media3.common.n_2 value) {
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

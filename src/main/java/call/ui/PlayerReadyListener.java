package call.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.helpers.CommonHelper;
import app.ui.binding.CallContainerBinding;
import com.dalrarel.basic.ui.image.NImageView;


/**
 * Only the playback state callback acts; the player's other callbacks keep their empty defaults. The video view is kept out of the container until
 * the player first reports ready.
 */
public final class PlayerReadyListener implements androidx.media3.common.Player.Listener {
   public final NImageView imageView;
   public final PlayerView playerView;
   public final VideoCallWaitingFragment owner;

   public PlayerReadyListener(NImageView imageView, PlayerView playerView, VideoCallWaitingFragment owner) {
      this.imageView = imageView;
      this.playerView = playerView;
      this.owner = owner;
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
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
            ((CallContainerBinding) this.owner.getBinding()).frame.addView(playerView, -1, -1);
         }
      }

   }
}

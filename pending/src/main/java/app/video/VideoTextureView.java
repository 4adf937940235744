/*
 * A TextureView that notifies each touch overlay of its attached player before normal touch
 * dispatch, but only when that player is locked or its state reports ready. With no player set,
 * touches go straight to the standard View dispatch.
 */
package app.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.TextureView;

import app.video.overlay.TouchOverlay;
import app.video.overlay.TouchOverlays;
import app.video.player.VideoPlayer;
import app.video.player.VideoState;

public final class VideoTextureView extends TextureView {
    public VideoPlayer player;

    public VideoTextureView(Context context) {
        super(context, null, 0);
    }

    @Override // android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean active;
        TouchOverlays touchOverlays;
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            // A locked player counts as active even when its state is missing or not ready; a null
            // state counts as not ready.
            if (videoPlayer.locked) {
                active = true;
            } else {
                VideoState videoState = videoPlayer.state;
                if (videoState != null ? videoState.ready : false) {
                    active = true;
                } else {
                    active = false;
                }
            }
            if (active && motionEvent != null && videoPlayer != null && (touchOverlays = videoPlayer.overlays) != null) {
                for (TouchOverlay touchOverlay : touchOverlays.items) {
                    touchOverlay.onTouch();
                }
            }
        }
        // The overlays are only notified and never consulted, so the result always comes from the
        // normal View dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final VideoPlayer getPlayer() {
        return this.player;
    }

    public final void setPlayer(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }
}

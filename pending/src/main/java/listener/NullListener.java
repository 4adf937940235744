/*
 * Playback listener that does nothing: every callback body is empty and handleEvent returns 0 for
 * each event, so it can fill any place that needs a listener.
 */
package listener;

import player.PlaybackEvent;
import player.VideoPlayer;

import playback.PlaybackListener;

public final class NullListener implements PlaybackListener {
    public final VideoPlayer owner;

    public NullListener(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final int handleEvent(PlaybackEvent event) {
        return 0;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(int error) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onDestroy() {

    }
}

/*
 * Media-event listener whose only action is to run the stored callback when playback reports
 * ready. Errors, start, stop and state changes are ignored, and handleEvent reports every event as
 * handled by returning true. The constructor takes a VapStartCallback and keeps it as a Function0
 * returning Unit.
 */
package app.preload;

import app.events.MediaEventListener;

import com.live.darling.design.view.NetAnimationImageView.VapStartCallback;

import kotlin.jvm.functions.Function0;

import playback.PlaybackEvent;

import kotlin.Unit;

public final class NetAnimationListener implements MediaEventListener {
    public final Function0<Unit> callback;

    public NetAnimationListener(VapStartCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int what, String msg) {

    }

    @Override
    public boolean handleEvent(PlaybackEvent event) {
        return true;
    }

    @Override
    public void onReady() {
        callback.invoke();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStateChanged(int state, PlaybackEvent event) {

    }

    @Override
    public void onStop() {

    }
}

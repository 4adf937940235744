/*
 * Receives playback callbacks for start, stop, readiness, coded errors, state changes and single
 * events.
 */
package app.events;

import app.playback.PlaybackEvent;

public interface MediaEventListener {
    void onStart();
    void onStop();
    boolean handleEvent(PlaybackEvent event);
    void onError(int what, String message);
    void onReady();
    void onStateChanged(int state, PlaybackEvent event);
}

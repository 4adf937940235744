/*
 * Contract for a playback target: attach and detach with parameter objects, read the playing state
 * and volume, and set the volume in a suspending call.
 */
package app.playback;

public interface PlaybackController {
    Object attach(AttachParams params);

    boolean isPlaying();

    float getVolume();

    Object setVolume(float v, kotlin.coroutines.Continuation<? super kotlin.Unit> c);

    Object detach(DetachParams params);
}

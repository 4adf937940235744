package app.playback;

/**
 * Playback control; setVolume is the only member that takes a continuation argument.
 */
public interface PlaybackController {
    Object attach(AttachParams params);

    boolean isPlaying();

    float getVolume();

    Object setVolume(float v, w10.d_2<? super t10.n_2> c);

    Object detach(DetachParams params);
}

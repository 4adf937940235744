package app.anim.svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * The SVGA player's callback as the app's views implement it (GiftAnimationView): they hear the
 * play start, finish and stop; the player's pause, repeat and step do nothing unless overridden.
 */
public interface SvgaCallback extends SVGACallback {
    void onStart();

    void onStop();

    @Override
    default void onPause() {
    }

    @Override
    default void onRepeat() {
    }

    @Override
    default void onStep(int frame, double percentage) {
    }
}

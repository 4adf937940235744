package app.image.glide;

import z3.c1_2;

public interface InsetsUpdateListener {
    void onAnimationPrepared(long j);

    /**
     * z2 is true only for the report sent when an animation ends.
     */
    void onInsetsApplied(c1_2 insets, boolean z2);
}

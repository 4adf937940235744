package app.image.glide;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsUpdateListener {
    void onAnimationPrepared(long durationMs);

    /**
     * animationEnded is true only for the report sent when an animation ends.
     */
    void onInsetsApplied(WindowInsetsCompat insets, boolean animationEnded);
}

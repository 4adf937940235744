/*
 * Turns inset updates and inset animations on a view into calls on one InsetsUpdateListener.
 * onPrepare announces the duration, and each animation frame is reported as not ended. The insets
 * applied during the animation are reported once more as ended, either from onEnd or, on API 30,
 * from a posted run. Two flags hold the shared state: animating runs from onPrepare until onStart
 * or the end, and dispatchedInsets from onPrepare until the end. While dispatchedInsets is set,
 * onApplyWindowInsets does not report on its own. One instance serves as insets listener, attach
 * listener and animation callback.
 */
package app.image.glide;

import android.os.Build;
import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimationCallback extends androidx.core.view.WindowInsetsAnimationCompat.Callback implements Runnable, OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    public boolean animating;
    public boolean dispatchedInsets;
    public WindowInsetsCompat pendingInsets;
    public final InsetsUpdateListener listener;

    public InsetsAnimationCallback(InsetsUpdateListener insetsUpdateListener) {
        // Mode 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still get the animation
        // callbacks.
        super(1);
        this.listener = insetsUpdateListener;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.animating = false;
        this.dispatchedInsets = false;
        WindowInsetsCompat insets = this.pendingInsets;
        boolean hadDuration = false;
        // A zero-duration animation ends without a final report, though pendingInsets is still
        // cleared.
        if (animation.getDurationMillis() != 0L) {
            hadDuration = true;
        }
        if (hadDuration && insets != null) {
            this.listener.onInsetsApplied(insets, true);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.animating = true;
        this.dispatchedInsets = true;
        this.listener.onAnimationPrepared(animation.getDurationMillis());
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        this.listener.onInsetsApplied(insets, false);
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        // Clearing animating here makes the run() posted on API 30 do nothing once the animation
        // has really started.
        this.animating = false;
        return bounds;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kept for the final report sent from onEnd() or run().
        this.pendingInsets = insets;
        if (this.animating) {
            // On API 30 the end callback may not arrive, so finish on the next frame
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatchedInsets) {
            // Outside an animation, each inset change is reported at once as not ended.
            this.listener.onInsetsApplied(insets, false);
        }
        return insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asks for a fresh inset pass once the view is in a window, which covers attach() calls
        // made before that.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does nothing if onEnd() or onStart() already cleared animating.
        if (this.animating) {
            this.animating = false;
            this.dispatchedInsets = false;
            WindowInsetsCompat insets = this.pendingInsets;
            if (insets != null) {
                this.listener.onInsetsApplied(insets, true);
                this.pendingInsets = null;
            }
        }
    }
}

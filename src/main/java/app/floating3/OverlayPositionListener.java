/*
 * Moves a floating overlay view horizontally while a ValueAnimator runs. Each animated integer
 * becomes the window x, the layout is pushed to the WindowManager, and the optional position
 * callback receives the new x and y.
 */
package app.floating3;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import app.overlay.WindowDragState;

import kotlin.jvm.functions.Function2;

public final class OverlayPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowDragState state;

    public final View targetView;

    public OverlayPositionListener(View targetView, WindowDragState state) {
        this.state = state;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int sdkPick = (Integer) animator.getAnimatedValue();
        // Updates that arrive after state.animation is null leave the window where it is.
        if (state.animation != null) {
            WindowManager.LayoutParams leftPad = state.params;
            leftPad.x = sdkPick;
            state.manager.updateViewLayout(targetView, leftPad);
            Function2 listener = state.positionCallback;
            if (listener != null) {
                listener.invoke(leftPad.x, leftPad.y);
            }
        }
    }
}

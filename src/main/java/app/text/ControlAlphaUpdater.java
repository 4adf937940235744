/*
 * Applies each animation frame's float value to views picked by the action code. Code 0 uses it as
 * the alpha of the player helper's top, center and progress views, skipping any that are null, and
 * any other code uses it as both scale factors of a pulse holder's view.
 */
package app.text;

import android.animation.ValueAnimator;
import android.view.View;

import app.effect.EffectHolder;
import app.effect.PulseEffectHolder;

public final class ControlAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public ControlAlphaUpdater(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.action) {
            case 0: {
                PlayerControlsHelper this$0 = (PlayerControlsHelper) this.target;
                // The cast needs a float-valued animator such as one from ValueAnimator.ofFloat;
                // an int animator would throw here.
                float alpha = ((Float) animator.getAnimatedValue()).floatValue();
                View view3 = this$0.topControls;
                if (view3 != null) {
                    view3.setAlpha(alpha);
                }
                View view2 = this$0.centerControls;
                if (view2 != null) {
                    view2.setAlpha(alpha);
                }
                View progressView = this$0.progressContainer;
                if (progressView != null) {
                    progressView.setAlpha(alpha);
                }
                return;
            }
            default: {
                // Every code other than 0 lands here, so the target must then be a
                // PulseEffectHolder.
                EffectHolder this$02 = (PulseEffectHolder) this.target;
                float scale = ((Float) animator.getAnimatedValue()).floatValue();
                View scaledView = this$02.view;
                scaledView.setScaleX(scale);
                scaledView.setScaleY(scale);
                return;
            }
        }
    }
}

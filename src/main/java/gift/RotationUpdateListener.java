/*
 * Copies each animated value onto the arrow view's rotation in degrees.
 */
package gift;

import android.animation.ValueAnimator;
import android.view.View;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View arrow;

    public RotationUpdateListener(View view) {
        this.arrow = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = GiftPanelFragment.DEFAULT_CODE;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, or this cast throws ClassCastException.
        arrow.setRotation(((Float) animatedValue).floatValue());
    }
}

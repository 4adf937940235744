/*
 * Animator update listener that flies a GiftAnimationView from a start translation to an end
 * translation and then fades its image, driven by an integer animated value.
 */
package app.room.ui;

import android.animation.ValueAnimator;

public final class GiftFlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GiftAnimationView view;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public GiftFlyUpdateListener(GiftAnimationView giftAnimationView, float startX, float endX, float startY, float endY) {
        this.view = giftAnimationView;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    // First 500 units move the gift, the rest fade out its image
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        GiftAnimationView giftAnimationView = this.view;
        float endX = this.endX;
        float endY = this.endY;
        if (intValue <= 500) {
            float startX = this.startX;
            float progress = intValue;
            float total = 500;
            // Linear interpolation: startX 0, endX 200 and value 250 give 200 * 250 / 500 + 0 =
            // 100.
            giftAnimationView.setTranslationX((endX - startX) * progress / total + startX);
            float startY = this.startY;
            giftAnimationView.setTranslationY((endY - startY) * progress / total + startY);
        } else {
            giftAnimationView.setTranslationX(endX);
            giftAnimationView.setTranslationY(endY);
            // Past 500 the image alpha drops by 0.01 per unit, so 550 gives 0.5 and 600 gives 0.
            float alpha = 1.0F - (intValue - 500) / 100f;
            giftAnimationView.image.setAlpha(alpha);
        }
    }
}

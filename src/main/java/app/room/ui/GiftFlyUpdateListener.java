package app.room.ui;

import android.animation.ValueAnimator;

public final class GiftFlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GiftAnimationView view;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public GiftFlyUpdateListener(GiftAnimationView giftAnimationView, float f2, float f3, float f4, float f5) {
        this.view = giftAnimationView;
        this.startX = f2;
        this.endX = f3;
        this.startY = f4;
        this.endY = f5;
    }

    // First 500 units move the gift, the rest fade out its image
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        GiftAnimationView giftAnimationView = this.view;
        float f2 = this.endX;
        float f3 = this.endY;
        if (intValue <= 500) {
            float f4 = this.startX;
            // Linear interpolation: at 250 the view is halfway between start and end.
            float progress = intValue;
            float total = 500;
            giftAnimationView.setTranslationX((f2 - f4) * progress / total + f4);
            float f5 = this.startY;
            giftAnimationView.setTranslationY((f3 - f5) * progress / total + f5);
        } else {
            // Pinned to the end point in case no update landed exactly on 500.
            giftAnimationView.setTranslationX(f2);
            giftAnimationView.setTranslationY(f3);
            // Across 500 to 600, alpha falls from 1 to 0; 550 gives 0.5.
            float alpha = 1.0F - (intValue - 500) / 100f;
            giftAnimationView.image.setAlpha(alpha);
        }
    }
}

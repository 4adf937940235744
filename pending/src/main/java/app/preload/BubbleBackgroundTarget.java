/*
 * Image-load target that puts a loaded nine-patch drawable onto the top-right view of a bubble
 * layout's binding. The placeholder and error callbacks do nothing, so that view keeps whatever
 * background it already had. A loaded resource that is not a NinePatchDrawable fails the cast with
 * a ClassCastException.
 */
package app.preload;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.live.darling.design.view.BubbleConstraintLayout;

import db.ImageTarget;
import transition.ResourceTransition;

public final class BubbleBackgroundTarget extends ImageTarget {
    public final BubbleConstraintLayout bubbleLayout;

    public BubbleBackgroundTarget(BubbleConstraintLayout bubbleLayout) {
        super();
        this.bubbleLayout = bubbleLayout;
    }

    @Override
    public void onPlaceholder(Drawable placeholder) {
    }

    @Override
    public void onError(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Object object, ResourceTransition transition) {
        NinePatchDrawable drawable = (NinePatchDrawable) object;
        bubbleLayout.binding.topRight.setBackground(drawable);
    }
}

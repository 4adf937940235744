/*
 * Listens for layout changes on a view. Only when at least one of its four edges differs from its
 * previous value does it post a task built from the held carousel layout manager to that view's
 * queue. The task then runs after the current layout pass, not inside it.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Posts an update for the carousel layout manager whenever the view's bounds change.
 */
public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(
        View v,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
        if (left != oldLeft
            || top != oldTop
            || right != oldRight
            || bottom != oldBottom) {
            v.post(
                new androidx.fragment.app.f_2(layoutManager, 5));
        }
    }
}

/*
 * Mirrors a view's window attachment into the carousel state's isDragging flag, setting it true on
 * attach and false on detach.
 */
package app.blur;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {

    public final CarouselState state;

    public AttachListener(CarouselState state) {
        this.state = state;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        this.state.isDragging().setValue(Boolean.TRUE);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        CarouselState carousel = this.state;
        carousel.isDragging().setValue(Boolean.FALSE);
    }
}
